import os
import sys,re; sys.path.insert(0,os.path.dirname(os.path.abspath(__file__)))
from asm import *
from tr import tr
REAL='''import com.itextpdf.io.font.FontProgram
import com.itextpdf.io.font.FontProgramFactory
import com.itextpdf.kernel.colors.Color
import com.itextpdf.kernel.colors.ColorConstants
import com.itextpdf.kernel.colors.DeviceRgb
import com.itextpdf.kernel.colors.WebColors
import com.itextpdf.kernel.events.PdfDocumentEvent
import com.itextpdf.kernel.font.PdfFont
import com.itextpdf.kernel.font.PdfFontFactory
import com.itextpdf.kernel.geom.PageSize
import com.itextpdf.kernel.pdf.PdfDocument
import com.itextpdf.kernel.pdf.PdfWriter
import com.itextpdf.layout.Document
import com.itextpdf.layout.borders.Border
import com.itextpdf.layout.borders.SolidBorder
import com.itextpdf.layout.element.AreaBreak
import com.itextpdf.layout.element.Cell
import com.itextpdf.layout.element.IBlockElement
import com.itextpdf.layout.element.Paragraph
import com.itextpdf.layout.element.Table
import com.itextpdf.layout.properties.AreaBreakType
import com.itextpdf.layout.properties.TextAlignment
import com.itextpdf.layout.properties.UnitValue
import org.apache.poi.hssf.usermodel.HSSFCell
import org.apache.poi.hssf.usermodel.HSSFCellStyle
import org.apache.poi.hssf.usermodel.HSSFRow
import org.apache.poi.hssf.usermodel.HSSFSheet
import org.apache.poi.hssf.usermodel.HSSFWorkbook
import org.apache.poi.ss.usermodel.CellStyle
import org.apache.poi.ss.usermodel.HorizontalAlignment
import org.apache.poi.ss.usermodel.Row
import org.apache.poi.ss.util.CellRangeAddress'''.split('\n')
def run(main, pieces, out, bare_files=()):
    L,ci,hi,s,last,imports=split(D+main)
    parts=[('\n'.join(L[ci:s]), main)]
    parts.append(('\n'.join(L[s:last]), main))
    imps=list(imports)
    for p in pieces:
        L2,ci2,hi2,s2,last2,imp2=split(D+p)
        parts.append(('\n'.join(['']+L2[s2:last2]), p))
        imps+=imp2
    text='\n'.join(tr(t, f in bare_files) for t,f in parts)
    keep=[]
    for i in imps+REAL:
        if re.match(r'import (od|oe|te|wd|vd|ed|ne|yd|me|ue|vk|dl|el)\.',i): continue
        if i.startswith('import com.itextpdf') and i not in REAL: continue
        if i not in keep: keep.append(i)
    keep.sort()
    pkg='package com.renlavel.gps.tracker.util\n\n'
    open(out,'w').write(pkg+'\n'.join(keep)+'\n\n'+text+'\n}\n')
