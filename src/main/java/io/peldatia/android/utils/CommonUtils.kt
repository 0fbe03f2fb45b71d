/*
 * Gathers stateless helpers for barcode conversion, input filtering, toasts, sounds, vibration,
 * date formatting, hashing, image files and request headers into one singleton object. The one
 * shared mutable state is the last shown toast, which every toast path cancels before showing a
 * new one so messages replace each other rather than queue. Toast calls made off the main thread
 * are posted through ThreadUtils.runOnUiThread. Image capture files are written and deleted under
 * the same app-specific pictures subdirectory. Barcode helpers rely on the private check-digit
 * routine, and the record key uses the date parser and the SHA-1 helper together.
 */
package io.peldatia.android.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.MediaActionSound
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.Settings
import android.text.InputFilter
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.CycleInterpolator
import android.view.animation.TranslateAnimation
import android.widget.TextView
import android.widget.Toast

import androidx.core.util.PatternsCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils
import com.amazonaws.mobileconnectors.cognitoidentityprovider.util.CognitoJWTParser

import io.peldatia.android.R
import io.peldatia.android.SCApplication
import io.peldatia.android.services.preferences.SCBarcodeType

import java.io.File
import java.io.FileOutputStream
import java.io.UnsupportedEncodingException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Random
import java.util.TimeZone

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.HttpException

object CommonUtils {

    /**
     * Holds the most recently created toast so the next toast call can cancel it first; it is
     * written from both direct and UI-thread-posted paths.
     */
    private var currentToast: Toast? = null

    /**
     * Created on first use and then reused for every shutter click, so the sound object is built
     * only once per process.
     */
    private val shutterSound by lazy { MediaActionSound() }

    /**
     * Looks only at the top-level fragments of the activity's support fragment manager; returns
     * true as soon as any of them is a DialogFragment.
     */
    fun hasDialogFragment(activity: FragmentActivity):Boolean{
        val fragments = activity.supportFragmentManager.fragments
        for(fragment in fragments){
            if(fragment is DialogFragment){
                return true
            }
        }
        return false
    }

    fun isGalleRoLicense(licenseKey: String):Boolean {
        // Case-insensitive substring test, so the marker may appear anywhere in the key.
        return licenseKey.contains("GalleRo",ignoreCase = true)
    }

    fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.BRAND
        // Joins the manufacturer and the brand (not the model) with a single space.
        return "$manufacturer $model"
    }


    fun isUrovoDevice():Boolean{
        // Case-insensitive match against the manufacturer-plus-brand string from getDeviceName.
        return getDeviceName().contains("urovo",ignoreCase = true)
    }
    fun isValidEmail(target: CharSequence): Boolean {
        return if (TextUtils.isEmpty(target)) {
            false
        } else {
            // Empty input is rejected before the pattern runs; otherwise the whole sequence must
            // match the email pattern.
            PatternsCompat.EMAIL_ADDRESS.matcher(target).matches()
        }
    }
    /**
     * Rewrites a scanned code into a 13-digit EAN, recomputing the check digit when the 3-digit
     * prefix is swapped. Input shorter than 13 characters (or shorter than 3 when the length isn't
     * 18) makes substring throw. Example: "978123456789099990" has length 18, ends in "99990" and
     * starts with "978", so it becomes "290" + "123456789" with check digit 6, giving
     * "2901234567896".
     */
    fun toEan13Barcode(barcode:String):String{
        val eanBarcode:String
        if (barcode.length==18){
            if (barcode.substring(barcode.length-5)=="99990"){
                if (barcode.substring(0,3)=="978"){
                   val subStringSegment=barcode.substring(3)
                   val unPaddedBarcode="290"+subStringSegment
                   // Only the first 12 digits feed the check digit; the 13th is replaced by the
                   // computed one, so any trailing characters of the 18-character input are
                   // dropped.
                   val checkDigit =computeCheckDigit(unPaddedBarcode.substring(0,12).toLong())
                   eanBarcode=unPaddedBarcode.substring(0, 12) + checkDigit
                }else if (barcode.substring(0,3)=="979"){
                    val subStringSegment=barcode.substring(3)
                    val unPaddedBarcode="291"+subStringSegment
                    val checkDigit =computeCheckDigit(unPaddedBarcode.substring(0,12).toLong())
                    eanBarcode=unPaddedBarcode.substring(0, 12) + checkDigit
                }
                else{
                    // An 18-character code ending in "99990" with any other prefix is just cut to
                    // its first 13 characters.
                    eanBarcode=barcode.substring(0,13)
                }
            }
            else{
                eanBarcode=barcode.substring(0,13)
            }
        }
        else if (barcode.substring(0,3)=="280"){
            val subStringSegment=barcode.substring(3)
            val unPaddedBarcode="978" +subStringSegment
            val checkDigit =computeCheckDigit(unPaddedBarcode.substring(0,12).toLong())
            eanBarcode=unPaddedBarcode.substring(0, 12) + checkDigit
        }
        else if (barcode.substring(0,3)=="284"){
            val subStringSegment=barcode.substring(3)
            val unPaddedBarcode="979"+subStringSegment
            val checkDigit =computeCheckDigit(unPaddedBarcode.substring(0,12).toLong())
            eanBarcode=unPaddedBarcode.substring(0, 12) + checkDigit
        }
        else{
            // Any other code keeps its first 13 characters unchanged, including its existing check
            // digit.
            val sameBarcode=barcode.substring(0,13)
            eanBarcode=sameBarcode
        }
        return eanBarcode
    }
    /**
     * Returns a filter that accepts an edit only if the full resulting text parses as a number
     * from 0 to maxValue. Returning null keeps the typed input; returning "" discards it. Example:
     * with maxValue 10 and text "9", typing another "9" yields 99, which is over the limit, so a
     * toast is shown and the key is dropped.
     */
    fun createDecimalFilter(context: Context?, maxValue: Double): InputFilter {
        return InputFilter { source, _, _, dest, dstart, dend ->
            try {
                // Allow entering a lone decimal point before other digits (e.g. ".5").
                if (dest.isEmpty() && source == ".") return@InputFilter null
                // Builds the text as it would look after the edit by splicing source into dest
                // between dstart and dend.
                val newVal =
                    (dest.subSequence(0, dstart).toString() + source + dest.subSequence(dend, dest.length).toString()).toDouble()
                // allow 0 to maxValue range
                if (newVal >= 0 && newVal <= maxValue) return@InputFilter null
                else if (context != null) {
                    // The limit is shown truncated to an integer, so a maxValue of 2.5 is shown as
                    // 2.
                    showCustomToast(context,
                        context.getString(R.string.max_quantity, maxValue.toInt()))
                }
            } catch (nfe: NumberFormatException) { }
             ""
        }
    }
    /**
     * Defaults to this app's own package id when no other package is given; a null context does
     * nothing.
     */
    fun openAppInStore(context: Context?, customPackageName: String? = null) {
        val packageName = customPackageName ?: "io.peldatia.android"
        context?.let {
            try {
                it.startActivity(
                    Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + packageName)))
            } catch (anfe: ActivityNotFoundException) {
                // Falls back to the web store page when no app handles the market URI; this second
                // launch isn't wrapped in a try.
                it.startActivity(Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)))
            }
        }
    }

    fun playShutterSound() {
        try {
            shutterSound.play(MediaActionSound.SHUTTER_CLICK)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * A null context plays nothing; any exception while starting the task is printed and
     * swallowed.
     */
    fun playRawSound(context: Context?,resourceId:Int){
        try {
            context?.let {
                SoundTask(it,resourceId).execute()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Rounds to five decimals with US formatting, then strips trailing zeros and then a trailing
     * dot. Examples: 2.5 gives "2.50000", then "2.5"; 3.0 gives "3.00000", then "3.", then "3";
     * 0.123456 gives "0.12346". A null number gives "0".
     */
    fun formatDecimal(number: Double?): String {
        var formattedNumber: String = "0"
        number?.let {
            try {
                formattedNumber = String.format(Locale.US,"%.5f", it).replace("0+$".toRegex(), "")
                    .replace("\\.$".toRegex(), "")
            } catch (e: Exception) {
            }
        }

        return formattedNumber
    }

    /**
     * Writes the bitmap as a JPEG at quality 50 into a new file from createImageFile and returns
     * that file if it exists afterwards. A null context or bitmap, a failed directory, or any
     * exception gives null. The stream is closed in finally on every path.
     */
    fun saveBitmapToFile(context: Context?, bitmap: Bitmap?): File? {
        if (context != null && bitmap != null) {
            var fos: FileOutputStream? = null
            try {
                val imageFile = createImageFile(context) ?: return null
                // Get the output stream
                fos = FileOutputStream(imageFile)
                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, fos)
                if (imageFile.exists()) {
                    return imageFile
                }
            } catch (ex: Exception) {
                Log.d("saveFixtureImage: ", "unable to save image")
            } finally {
                fos?.close()
            }
        }
        return null
    }

    fun createShakeAnimation(): TranslateAnimation {
        // Shifts the view between -2 and +2 pixels on both axes.
        val shake = TranslateAnimation(-2f, 2f, -2f, 2f)
        shake.duration =  500L
        // Seven back-and-forth cycles fit into the 500 ms duration.
        shake.interpolator = CycleInterpolator(7F)
        return shake
    }

    /**
     * Cancels the previous toast and shows a centred, short toast built from the custom layout.
     * Any failure, such as inflation, is printed and the toast is skipped.
     */
    fun showCustomToast(context: Context,message: String) {
        try {
            currentToast?.cancel()
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val layout = inflater.inflate(R.layout.urovo_toast, null)
            val text = layout.findViewById<View>(R.id.txt_message) as TextView
            text.text = message
            layout.setBackgroundResource(R.drawable.toast_border)
            currentToast = Toast(context)
            currentToast?.setGravity(Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL, 0, 0)
            currentToast?.duration = Toast.LENGTH_SHORT
           currentToast?.view = layout
            currentToast?.show()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }


    /**
     * For HTTP errors, shows the "message" field from the JSON error body; in every other case, or
     * when that field can't be read, it shows the default API error string.
     */
    fun showThrowableToast(context: Context,throwable: Throwable) {
        var errorMsg: String? = if (throwable is HttpException) {
            val errorBody = throwable.response()?.errorBody()
            parseErrorMessage(errorBody)
        } else {
            null
        }
        if (errorMsg != null) {
            showToastSafely(context,errorMsg)
        } else {
            errorMsg = context.getString(R.string.api_default_error)
            showToastSafely(context,errorMsg)
        }
    }

    /**
     * Cancels the old toast on the caller's thread, then creates and shows the new one on the UI
     * thread.
     */
    private fun showToastSafely(context: Context,message: String) {
        currentToast?.cancel()
        ThreadUtils.runOnUiThread { showToastNow(context, message) }
    }

    private fun showToastNow(context: Context,message: String) {
        currentToast = Toast.makeText(context, message, Toast.LENGTH_SHORT)
        currentToast?.show()
    }

    /**
     * Any message that contains the internal-server-error text, ignoring case, is swapped for a
     * friendlier message before it is shown.
     */
    fun showServerErrorToast(context: Context, message:String){
        currentToast?.cancel()
        var messageToPrint = message
        if (message.contains(context.getString(R.string.internal_server_error),ignoreCase = true)){
            messageToPrint = context.getString(R.string.internal_server_error_message)
        }
        ThreadUtils.runOnUiThread { showToastNowWithRef(context, messageToPrint) }
    }
    fun showServerErrorToastWithDuration(context: Context, message:String,timeInMillis:Int){
        currentToast?.cancel()
        var messageToPrint = message
        if (message.contains(context.getString(R.string.internal_server_error),ignoreCase = true)){
            messageToPrint = context.getString(R.string.internal_server_error_message)
        }
        ThreadUtils.runOnUiThread { showToastNowWithDuration(context, messageToPrint,timeInMillis) }
    }

    private fun showToastNowWithRef(context: Context, toastMsg: String) {
        currentToast = Toast.makeText(context, toastMsg, Toast.LENGTH_SHORT)
        currentToast?.show()
    }
    /**
     * Shows a long toast and cancels it after the given milliseconds. It cancels the local toast
     * rather than currentToast, so a newer toast shown in the meantime isn't cut short. A delay
     * longer than the long toast length doesn't extend it.
     */
    private fun showToastNowWithDuration(context: Context, toastMsg: String,duration:Int) {
        val toast = Toast.makeText(context, toastMsg, Toast.LENGTH_LONG)
        currentToast = toast
        toast.show()
        Handler(Looper.getMainLooper()).postDelayed({ toast.cancel() }, duration.toLong())
    }

    fun vibrateLong(context: Context?){
        // Returns quietly when the context is null or the service isn't a Vibrator.
        val vibrator = context?.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
        if (vibrator.hasVibrator()) {
            // API level 26 is the first with VibrationEffect; older devices use the plain duration
            // call.
            if (Build.VERSION.SDK_INT >= 26) {
                vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                vibrator.vibrate(500)
            }
        }
    }

    fun vibrateShort(context: Context?){
        val vibrator = context?.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
        if (vibrator.hasVibrator()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // A 100 ms pulse at amplitude 40 on the 1 to 255 scale, weaker than the default
                // amplitude used by vibrateLong.
                vibrator.vibrate(VibrationEffect.createOneShot(100, 40))
            } else {
                vibrator.vibrate(100)
            }
        }
    }
    /**
     * Blank date or pattern gives 0, not null; null comes only if the parser returns null. The
     * device locale is used, and so is the default time zone, since none is set.
     */
    fun parseDateToMillis(dateStr: String?, pattern: String?): Long? {
        if (dateStr.isNullOrBlank() || pattern.isNullOrBlank()) {
            return 0L
        }
        val formatter = SimpleDateFormat(pattern, Locale.getDefault())
        return formatter.parse(dateStr)?.time
    }

    /**
     * Converts [dateStr], given in UTC, to the device's current time zone using [pattern].
     * @return the converted date, or an empty string on failure
     */

   fun formatUtcDate(dateStr: String, pattern: String): String {
        var formattedDate:String = ""
        try {
            // Parses the text as UTC, then formats the same instant with the same pattern in the
            // current default time zone. Example: "10:00" with pattern "HH:mm" in a UTC+2 zone
            // becomes "12:00".
            val utcFormat = SimpleDateFormat(pattern, Locale.getDefault())
            utcFormat.timeZone = TimeZone.getTimeZone("UTC")
            val date: Date = utcFormat.parse(dateStr)
            val dateFormatter = SimpleDateFormat(pattern, Locale.getDefault())
            val currentTimeZoneId = getCurrentTimeZoneId()
            // If no zone id is found, the result stays "".
            currentTimeZoneId?.let {
                dateFormatter.timeZone = TimeZone.getTimeZone(it)
                formattedDate= dateFormatter.format(date)
            }
        }catch (ex:Exception){
            ex.printStackTrace()
            formattedDate= ""
        }
        return formattedDate

    }
    private fun getCurrentTimeZoneId(): String? {
        return Calendar.getInstance()?.timeZone?.id
    }

    /**
     * Formats the instant as UTC wall-clock time in the given pattern; an invalid pattern is
     * printed and gives "".
     */
    fun formatDateInUtc(date: Date, pattern: String): String {
        val formattedDate: String = try {
            val utcFormat: DateFormat = SimpleDateFormat(pattern, Locale.getDefault())
            utcFormat.timeZone = TimeZone.getTimeZone("UTC")
            utcFormat.format(date)
        } catch (ex: Exception) {
            ex.printStackTrace()
            ""
        }
        return formattedDate
    }

    /**
     * Expands an 8-digit code into 12 digits by inserting zeros according to its seventh digit;
     * anything not exactly 8 digits gives null. Examples: "01234505" (seventh digit 0) gives
     * "012000003455", and "01234565" (seventh digit 6) gives "012345000065".
     */
    fun normalizeBarcode(barcode: String): String? {
        var normalizedBarcode: String? = null
        if (TextUtils.isDigitsOnly(barcode) && barcode.length == 8) {
            normalizedBarcode = barcode
            // Since the input is all digits, index 6 always falls into exactly one of the four
            // branches below.
            if (normalizedBarcode[6] == '0' || normalizedBarcode[6] == '1' || normalizedBarcode[6] == '2') {
                normalizedBarcode = normalizedBarcode.substring(0, 3) + normalizedBarcode[6] + "0000" + normalizedBarcode.substring(3, 6) + normalizedBarcode[7]
            } else if (normalizedBarcode[6] == '3') {
                normalizedBarcode = normalizedBarcode.substring(0, 4) + "00000" + normalizedBarcode.substring(4, 6) + normalizedBarcode[7]
            } else if (normalizedBarcode[6] == '4') {
                normalizedBarcode = normalizedBarcode.substring(0, 5) + "00000" + normalizedBarcode[5] +normalizedBarcode[7]
            } else if (normalizedBarcode[6] == '5' || normalizedBarcode[6] == '6' || normalizedBarcode[6] == '7' || normalizedBarcode[6] == '8' || normalizedBarcode[6] == '9') {
                normalizedBarcode = normalizedBarcode.substring(0, 6) + "0000" + normalizedBarcode[6] + normalizedBarcode[7]
            }
        }
        return normalizedBarcode
    }


    /**
     * Each known value is a single power of two mapped to one symbology; any other value,
     * including combined bits, maps to MANUAL.
     */
    fun toBarcodeType(mlSymbologyNumber: Int): SCBarcodeType {
        return when (mlSymbologyNumber) {
            1 -> SCBarcodeType.CODE128
            2 -> SCBarcodeType.CODE39
            4 -> SCBarcodeType.CODE93
            8 -> SCBarcodeType.CODABAR
            16 -> SCBarcodeType.DATA_MATRIX
            32 -> SCBarcodeType.EAN13
            64 -> SCBarcodeType.EAN8
            128 -> SCBarcodeType.ITF
            256 -> SCBarcodeType.QR_CODE
            512 -> SCBarcodeType.UPCA
            1024 -> SCBarcodeType.UPCE
            2048 -> SCBarcodeType.PDF417
            4096 -> SCBarcodeType.AZTEC
            else -> SCBarcodeType.MANUAL
        }
    }

    /**
     * Exact, case-sensitive names only; anything else, including lowercase forms, maps to MANUAL.
     */
    fun parseBarcodeType(sbSymbology:String):SCBarcodeType{
        return when (sbSymbology) {
            "DATA_MATRIX" -> SCBarcodeType.DATA_MATRIX
            "CODE_128" -> SCBarcodeType.CODE128
            "ITF" -> SCBarcodeType.ITF
            "PDF_417" -> SCBarcodeType.PDF417
            "AZTEC" -> SCBarcodeType.AZTEC
            "EAN_8" -> SCBarcodeType.EAN8
            "UPC_A" -> SCBarcodeType.UPCA
            "UPC_E" -> SCBarcodeType.UPCE
            "QR_CODE" -> SCBarcodeType.QR_CODE
            "CODABAR" -> SCBarcodeType.CODABAR
            "CODE_39" -> SCBarcodeType.CODE39
            "CODE_93" -> SCBarcodeType.CODE93
            "EAN_13" -> SCBarcodeType.EAN13
            else -> SCBarcodeType.MANUAL
        }
    }
    fun deleteImageDirectory(context:Context?){
        try {
            context?.let {
                // Targets the same pictures subdirectory that createImageFile writes into, and
                // removes it with all of its contents.
                val fileDirectory = File(it.getExternalFilesDir(Environment.DIRECTORY_PICTURES), SCAppConstants.imagesDirPath)
                if(fileDirectory.exists()){
                    fileDirectory.deleteRecursively()
                }
            }
        }catch (ex:Exception){
            ex.printStackTrace()
        }
    }

    fun isNumeric(data:String):Boolean{
        // Requires at least one ASCII digit and nothing else, so an empty string or a sign or
        // decimal point returns false.
        return Regex("[0-9]+").matches(data)
    }

    // Random value from the range, both ends included
    private fun IntRange.randomInRange(): Int {
        // Example: 0..100 gives nextInt(101) + 0, so any value from 0 to 100.
        return Random().nextInt(endInclusive + 1 - start) + start
    }

    // True with a chance of roughly `number` out of 101
    fun randomChance(number: Int): Boolean {
        val randomValue = IntRange(0, 100).randomInRange()
        // A number of 0 or less is never true, and 101 or more is always true.
        return randomValue >= 0 && randomValue <= number - 1
    }

    fun removeLeadingZeros(data: String): String {
        // The lookahead keeps the final zero, so "000" becomes "0" and "0042" becomes "42".
        return Regex("^0+(?!$)").replace(data, "")
    }

    fun rotateBitmap(source: Bitmap, angle: Float): Bitmap {
        // A zero angle returns the same instance; any other angle returns a new, filtered bitmap,
        // whose width and height swap for 90 degrees.
        if(angle==0.0f)
            return source
        //rotate bitmap
        val matrix = Matrix()
        matrix.postRotate(angle)
        return Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
    }

    /**
     * Integer division truncates, so 1 of 3 gives 33; a zero or negative total gives 0.
     */
    fun percentOf(done: Int, total: Int) = if (total > 0) done * 100 / total else 0

    /**
     * Hashes the UTF-8 bytes and writes each byte as two lowercase hex digits, high nibble first.
     * Masking with 0x0f drops sign extension, so byte -1 becomes "ff". An unknown algorithm gives
     * null.
     */
    private fun computeDigestHex(algorithm: String, input: String): String? {
        try {
            val bytes = MessageDigest.getInstance(algorithm).digest(input.toByteArray(charset("UTF-8")))
            val sb = StringBuilder(bytes.size * 2)
            for (b in bytes) {
                val i = b.toInt()
                sb.append("0123456789abcdef"[i shr 4 and 0x0f])
                sb.append("0123456789abcdef"[i and 0x0f])
            }
            return sb.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        return null
    }

    fun computeMd5Hex(input: String): String? = computeDigestHex("MD5", input)
    private fun computeSha1Hex(input: String): String? = computeDigestHex("SHA-1", input)

    fun buildRecordKey(
        timestamp: String?, barcode: String?, fixtureId: String?,
        userId: Int?, storeId: Int?, customerName: String?
    ): String? {
        // The timestamp becomes epoch millis, or 0 when blank, so keys don't depend on how the
        // time was written.
        val ts = parseDateToMillis(timestamp, "yyyy-MM-dd'T'HH:mm:ss.SSSZ")
        // Fields are comma-joined in fixed order, and null values become the text "null", so
        // changing the order or format changes every key.
        return computeSha1Hex("$ts,$barcode,$fixtureId,$userId,$storeId,$customerName")
    }

    /**
     * Standard EAN weighting read from the rightmost digit: positions 1, 3, 5 from the right count
     * three times and the others once, and the check digit brings the total to a multiple of 10.
     * Leading zeros lost by toLong add nothing, so they don't change the result. Example:
     * 978030640615 gives 22*3 + 27 = 93, so the check digit is 7.
     */
    private fun computeCheckDigit(idNumber: Long): Int {
        var idNumber = idNumber
        var oddSum: Long = 0
        var evenSum: Long = 0
        var i = 1
        while (idNumber != 0L) {
            if (i++ % 2 == 0) oddSum += idNumber % 10 else evenSum += idNumber % 10
            idNumber /= 10
        }
        val mod = (evenSum * 3 + oddSum) % 10
        return if (mod != 0L) (10 - mod).toInt() else 0
    }

    fun extractLicenseSecret(licenseKey:String):String{
        return try {
            // Takes the segment after the first colon: "a:b:c" gives "b". A key with no colon
            // throws on the index, which is caught and gives "".
            licenseKey.split(":")[1]
        }catch (ex:Exception){
            ""
        }
    }

    /**
     * Null and empty input come back unchanged; anything else is percent-decoded.
     */
    fun decodeUriComponent(encodedInput: String?): String? {
        return if (encodedInput.isNullOrEmpty()) {
            encodedInput
        } else {
            Uri.decode(encodedInput)
        }
    }

    /**
     * Null and empty input come back unchanged. Uri.encode escapes characters such as "|", which
     * keeps an encoded value from breaking pipe-separated text.
     */
    fun encodeUriComponent(input: String?): String? {
        return if (input.isNullOrEmpty()) {
            input
        } else {
            Uri.encode(input)
        }
    }


     /**
      * Builds, but doesn't create, a file path named from the device's ANDROID_ID and the local
      * time to the second. Two calls within the same second on one device give the same name.
      * Returns null for a null context or when the directory can't be made.
      */
     fun createImageFile(context: Context?): File? {
        var imageFile: File? = null
        context?.let {
            // Get the app-specific pictures directory
            val fileDirectory = File(it.getExternalFilesDir(Environment.DIRECTORY_PICTURES), SCAppConstants.imagesDirPath)
            // Create the storage directory if it does not exist
            if (!fileDirectory.exists() && !fileDirectory.mkdirs()) {
                Log.d("ERROR", "failed to create directory")
                return null
            }
            // Create a media file name
            val timeStamp: String =
                SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
            val deviceId = Settings.Secure.getString(it.contentResolver, Settings.Secure.ANDROID_ID)
            val fileName = File.separator + "IMG_" + deviceId + "_" + timeStamp + ".jpg"
            imageFile = File(fileDirectory.path + fileName)
        }
       return imageFile
    }
    /**
     * string() reads the body, which can be read only once; a null body, invalid JSON or a missing
     * "message" field gives null.
     */
    fun parseErrorMessage(responseBody: ResponseBody?): String? {
        return try {
            val errorJson = JSONObject(responseBody?.string())
            errorJson.getString("message")
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Builds a pipe-separated header value: platform, form factor, model, OS release, a fixed app
     * version, device id, the token's "sub" claim and the URI-encoded user name. Any exception,
     * including a null application instance, gives "".
     */
    fun buildUserAgent(userName:String,idToken:String?):String {
        try {

            val userId = CognitoJWTParser.getClaim(idToken,"sub")
            val modelName = Build.MODEL
            val androidVersion = Build.VERSION.RELEASE
            val deviceId = Settings.Secure.getString(
                SCApplication.instance!!.contentResolver,
                Settings.Secure.ANDROID_ID
            )

            return "Android|Mobile|$modelName|$androidVersion|24.6.1|$deviceId|$userId|${encodeUriComponent(userName)}"
        }catch (ex:Exception){
            return ""
        }
    }

}
