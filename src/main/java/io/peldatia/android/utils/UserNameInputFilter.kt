package io.peldatia.android.utils

import android.content.Context
import android.text.InputFilter
import android.text.Spanned
import io.peldatia.android.R

/**
 * UserNameInputFilter filters text --> Alpha or Numeric or AlphaNumeric
 */
class UserNameInputFilter(
    private val context: Context, private val maxLength: Int,
    private val inputType: String
) :
    InputFilter {

    /**
     * This is where your actual input filtering logic for text will be placed
     * @param src CharSequence
     * @param start Int
     * @param end Int
     * @param dst Spanned
     * @param destinationStart Int
     * @param destinationEnd Int
     * @return CharSequence?
     */
    override fun filter(
        src: CharSequence?, start: Int, end: Int, dst: Spanned?,
        destinationStart: Int, destinationEnd: Int
    ): CharSequence? {
        // block or filter input in both cases do "return ""
        //Disable emoji/special char building by not allowing them while typing
        // List of fancy characters to allow
        val allowedFancyChars = listOf('-', '\'', ' ')
        // Attempt to populate characters, if clipboard data contains emoji/special char input up until maxLength
        try {

            // we don't know yet if the next char may be an emoji/not allowed, save state
            val desiredData = StringBuilder(dst ?: "")
                .replace(
                    destinationStart, destinationEnd, src?.toString() ?: ""
                ).toString()


            // The whole text the edit would produce, with disallowed characters dropped. It is
            // used only for the length check and the toast rule below. An unknown input type gives
            // "", so such an edit is never blocked for length.
            val desiredFilteredData = if (inputType == SCAppConstants.UserInput.ALPHANUMERIC.type) {
                // Filter out all non-alphanumeric characters and non-allowed characters
                desiredData.filter { it.isLetterOrDigit() || allowedFancyChars.contains(it) }
            } else if (inputType == SCAppConstants.UserInput.ALPHA.type) {
                // Filter out all non-alpha characters and non-allowed characters
                desiredData.filter { it.isLetter() || allowedFancyChars.contains(it) }
            } else if (inputType == SCAppConstants.UserInput.NUMERIC.type) {
                // Filter out all non-numeric characters
                desiredData.filter { it.isDigit() }
            } else {
                ""
            }
            // The length limit counts only allowed characters. An edit that goes over it is
            // rejected whole, not cut down to fit.
            if (desiredFilteredData.length > maxLength) {
                // Too long: keep the replaced part of the existing text
                CommonUtils.showCustomToast(
                    context,
                    context.getString(R.string.user_input_long)
                )
                // The indices fall inside dst, so this returns the span being replaced and leaves
                // the field unchanged. For example, with dst "abc" and range 1..2 it returns "b".
                return "${dst}${src}".subSequence(destinationStart, destinationEnd)
            }

            // The checks below look only at the inserted text, not at the whole field.
            if (inputType == SCAppConstants.UserInput.ALPHANUMERIC.type) {
                // Blank or null input, such as a deletion or only spaces, skips this check and is
                // returned unchanged at the end.
                if (!src.isNullOrBlank()) {
                    val allValid = src.all {
                        it.isLetterOrDigit() || allowedFancyChars.contains(it)
                    }
                    if (allValid) {
                        return src
                    } else {
                        // Unlike the alpha and numeric branches, a single bad character drops the
                        // whole insertion. Pasting "ab#c" inserts nothing.
                        return ""
                    }
                }
            } else if (inputType == SCAppConstants.UserInput.ALPHA.type) {
                if (!src.isNullOrBlank()) {
                    val allValid = src.all {
                        it.isLetter() || allowedFancyChars.contains(it)
                    }
                    if (allValid) {
                        return src
                    } else {
                        // Only digits trigger the warning. Other disallowed symbols are removed
                        // without a message.
                        val containsNumericChar = src.any { it.isDigit() }
                        if (containsNumericChar) {
                            // No toast is shown when the field was empty and only one allowed
                            // character remains.
                            if (!(desiredFilteredData.length == 1 && dst.isNullOrEmpty())) {
                                CommonUtils.showCustomToast(
                                    context, context.getString(R.string.must_enter_letters)
                                )
                            }
                        }
                        //If some other special charter, Remove and form a new char sequence
                        return src.filter { it.isLetter() || allowedFancyChars.contains(it) }

                    }
                }
            } else if (inputType == SCAppConstants.UserInput.NUMERIC.type) {

                if (!src.isNullOrBlank()) {
                    val allValid = src.all { it.isDigit() }
                    if (allValid) {
                        return src
                    } else {
                        // Only letters trigger the warning. Other symbols are removed without a
                        // message.
                        val containsAlphacChar = src.any { it.isLetter() }
                        if (containsAlphacChar) {
                            if (!(desiredFilteredData.length == 1 && dst.isNullOrEmpty())) {
                                CommonUtils.showCustomToast(
                                    context, context.getString(R.string.must_enter_numbers)
                                )

                            }
                        }

                        //If some other special charter, Remove and form a new char sequence
                        return src.filter { it.isDigit() }
                    }
                }
            }

            // Reached for blank input or an unknown input type, so the edit is accepted as typed.
            return src
        } catch (ex: Exception) {
            // Any exception, such as bad indices, falls through and drops the inserted text.
            ex.printStackTrace()
        }
        //safety first
        return ""
    }

}
