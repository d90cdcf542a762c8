package formatting

/**
 * A content text as a button shows it: without surrounding blanks, a missing text as "".
 */
fun formatDisplayText(text: String?): String = text?.trim().orEmpty()
