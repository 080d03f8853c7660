package jobsheet

/**
 * TechnicianJobSheetActivity names each page of its pager JobSheetPage (setData, setStatusFilter):
 * technician.jobsheet's TechnicianJobSheetFragment.
 */
typealias JobSheetPage = technician.jobsheet.TechnicianJobSheetFragment
