/*
 * Groups three empty listener interfaces for dialog callbacks under one class.
 */
package io.peldatia.android.utils

class DialogUtils {

    interface OkListener{}

    interface CancelListener{

    }

    interface EditTextOkListener{ }

}
