package selection

/** How a hilt.SelectionDialogFragment picks: one item (a tap picks and closes) or several. */
enum class SelectionMode {
    SINGLE,
    MULTIPLE
}
