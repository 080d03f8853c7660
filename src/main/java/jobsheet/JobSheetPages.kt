package jobsheet

/**
 * TechnicianJobSheetActivity names its pager adapter ReportUtils (getPage) and each page
 * JobSheetPage (setData, setStatusFilter): they are technician.jobsheet's TechnicianPagerAdapter
 * and TechnicianJobSheetFragment.
 */
typealias ReportUtils = technician.jobsheet.TechnicianPagerAdapter

typealias JobSheetPage = technician.jobsheet.TechnicianJobSheetFragment
