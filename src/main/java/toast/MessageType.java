package toast;

/**
 * Kind of an in-app toast message: picks the toast's colour and icon text (ToastUtils.show).
 * Callers: ReportUtils.showToast (INFO by default) and AppMessages (ERROR, WARNING, SUCCESS).
 */
public enum MessageType {
    SUCCESS,
    ERROR,
    WARNING,
    INFO
}
