package com.renlavel.gps.tracker.util

/**
 * TechJobSheetDialog names the attachment source a FileOptionsBottomSheet hands back FileOption;
 * it is ChooseFrom (CAMERA, GALLERY, FILE), what ResultCallback.onResult carries.
 */
typealias FileOption = ChooseFrom
