/*
 * Holds app-wide constants in one object. These are storage names and an image folder path behind
 * read-only getters, a start timestamp, two mutable flags, bundle key strings grouped by screen,
 * and enums that pair each option with the Int or String code it is stored or exchanged as.
 * Error.fromCode is the only reverse lookup, turning a numeric code back into an enum entry. The
 * mutable fields live in this singleton, so their values last only for the running process and
 * start over when it restarts.
 */
package io.peldatia.android.utils

import io.peldatia.android.R
import java.io.File

object SCAppConstants {

    /**
     * The getters below return these private strings unchanged, so editing a value here changes it
     * for every caller of the matching getter.
     */
    private val PREF_NAME = "hoberman_smartcount_pref"
    private val WALKTHROUGH_PREF_NAME = "walkthrough_hoberman_smartcount_pref"
    private val CONFIG_PREF_NAME = "config_hoberman_smartcount_pref"
    private val AUTH_PREF_NAME = "auth_hoberman_smartcount_pref"
    private val LOG_PREF_NAME = "log_hoberman_smartcount_pref"
    /**
     * Joined with File.separator into a relative path, for example SmartCount/Images on Android.
     * It names no root directory.
     */
    private val IMAGES_DIR_PATH = "SmartCount" + File.separator + "Images"
    /**
     * Taken when the object is first initialised, which happens on its first access and not
     * necessarily at process start.
     */
    var appStartTime : Long = System.currentTimeMillis()
    /**
     * Nothing in this object sets it. It starts false in each new process.
     */
    var isInitialized = false
    /** Set once the camera has delivered a barcode to the scan-items screen; cleared when that screen stops. */
    var isAuditing = false

    val prefName: String get() = PREF_NAME

    val walkthroughPrefName: String get() = WALKTHROUGH_PREF_NAME

    val configPrefName: String get() = CONFIG_PREF_NAME

    val authPrefName: String get() = AUTH_PREF_NAME

    val logPrefName: String get() = LOG_PREF_NAME

    val imagesDirPath: String get() = IMAGES_DIR_PATH

    /**
     * errorCode is the number that fromCode matches, and errorMessageResId is the string resource
     * for the message. ERROR_NO_INTERNET uses 0, while the others use the block from 1001 to 1008.
     */
    enum class Error(val errorCode: Int, val errorMessageResId : Int) {

        ERROR_NO_INTERNET(0,R.string.no_wifi_connection),
        EMPTY_EMAIL_ERROR(1001, R.string.error_empty_id),
        INVALID_EMAIL_ERROR(1002, R.string.err_enter_valid_email),
        EMPTY_PASSWORD_ERROR(1003, R.string.error_empty_password),
        ERROR_USER_NOT_CONFIGURED(1004, R.string.error_user_not_configured),
        INTERNAL_SERVER_ERROR(1005, R.string.error_internal_server),
        DEFAULT_ERROR(1006, R.string.default_error),
        NO_SKUS_FOUND(1007, R.string.no_skus_found),
        NO_CONFIG_FOUND(1008, R.string.no_config_found);

        companion object
        {
            //get error for error code, DEFAULT_ERROR if none matches
            fun fromCode(aErrCode: Int): Error {
                // Scans in declaration order, so if two entries shared a code the earlier one
                // would win. For example, fromCode(1005) gives INTERNAL_SERVER_ERROR and
                // fromCode(42) gives DEFAULT_ERROR.
                for (error in values()) {
                    if (error.errorCode == aErrCode) {
                        return error
                    }
                }
                return DEFAULT_ERROR
            }

        }
    }


    /**
     * Each entry has a distinct Int from 1 to 6. Unlike Error, this enum has no lookup from Int
     * back to an entry, so any such match must be written by the caller.
     */
    enum class AppSyncSubscription(val type: Int) {
        UPDATE_SKUS(1),
        UPDATE_CONFIG(2),
        UPDATE_FIXTURES(3),
        UPDATE_SCAN_INTERVAL(4),
        UPDATE_INVENTORY_STATUS(5),
        UPDATE_SKU_SYNC_TOGGLE(6)
    }

    enum class LoggedInMode(val type: Int) {
        LOGGED_IN_MODE_LOGGED_OUT(0),
        LOGGED_IN_MODE_LOGGED_IN(1)
    }

    enum class UserType(val type: Int) {
        PLAYER(0),
        AUDITOR(1),
        STORE_MANAGER(2)
    }

    /**
     * Keys for values passed between screens. A second put with the same key in one Bundle
     * overwrites the first, so each key must stay distinct within the bundle it is used in.
     */
    object Bundle {
        const val BUNDLE_TYPE = "Type"
        const val BUNDLE_LOGIN_RESPONSE = "Login_Response"
        const val BUNDLE_FIXTURE_RESPONSE = "Fixture_Response"
        const val BUNDLE_COUNT_AREA_LIST = "CountAreaList"
        const val BUNDLE_BRANCH_LIST = "BranchList"
        const val BUNDLE_USER_TYPE = "User_Type"
        const val BUNDLE_USER_NAME = "User_name"
        const val BUNDLE_CLIENT = "Client"
        const val BUNDLE_CONFIG_VALUES = "ConfigValues"
        const val BUNDLE_INVENTORY_ID = "InventoryID"
        const val BUNDLE_NIKE_user_name = "NIKE_user_name"
        const val BUNDLE_NIKE_user_name_ID = "NIKE_user_name_ID"
        const val TABLE_DATA = "TABLE_DATA"
        const val FIXTURE_FLAGS = "FIXTURE_FLAG"
    }

    object BundleCameraPermission {

        const val CAMERA_PERMISSION_BUNDLE = "HasCameraPermission"
        const val IS_CAMERA_NOT_AUTHORIZED = "IsCameraNotAuthorised"
        const val IS_REQUEST_CAMERA_PERMISSION_NOT_ALLOWED = "IsRequestCameraPermissionNotAllowed"
    }

    object BundleAdvAuditItemCount {

        /**
         * These keys contain spaces, which is allowed for Bundle keys. The sender and receiver
         * must use the same constant.
         */
        const val ADV_AUDIT = "Advanced Audit Fixture_Name"
        const val ADV_AUDIT_ITEM_COUNT = "Advanced Audit Fixture_Item_Count"
        const val ADV_AUDIT_ID = "Advanced Audit Fixture_ID"
        const val ADV_RUN_MQ_ASSIGN = "Advanced Audit Fixture_MQ"

    }

    object BundleScanItems {
        const val ACTUAL_QUANTITY = "Actual Quantity"
        const val ACTUAL_AUDITED_QUANTITY = "Actual Audited Quantity"
        const val DETECTED_QUANTITY = "Detected Quantity"
        const val FIXTURE_NAME = "Fixture_Name"
        /**
         * Prefixed with the screen name, so its string differs from
         * BundleAdvAuditItemCount.ADV_AUDIT_ITEM_COUNT even though both constants share a name.
         */
        const val ADV_AUDIT_ITEM_COUNT = "Scan Screen_Advanced Audit Fixture Item Count"
        const val ADV_AUDIT_MQ_BADGE = "Scan Screen_Advanced Audit Fixture MQ Badge"
        const val UNIT_COUNT_ITEM_COUNT = "Scan Screen_Unit Count Item Scan Count"
        const val UNIT_COUNT_UPC_NO = "Scan Screen_Unit Count UPC No."
        const val UNIT_COUNT_ITEM_COUNT_LIST = "Scan Screen_Unit Count Item Scan Count List"
    }

    object BundleScanFixture {
        const val BUNDLE_FIXTURE_INFO = "FixtureInfo"
        const val BUNDLE_COUNT_QUANTITY = "CountQuantity"
        const val BUNDLE_AUDIT_QUANTITY = "AuditQuantity"
        const val BUNDLE_MODE_CHANGE_TYPE = "ModeChangeType"
        const val BUNDLE_MODIFY_SKUNO = "ModifySKUNo"
        const val BUNDLE_MODIFY_CONTAINER = "ModifyContainer"
        const val BUNDLE_STARTING_SKU = "StartingSku"
    }

    /**
     * Each mode string equals the entry's own name.
     */
    enum class UserMode(val mode: String) {

        AUDIT("AUDIT"),
        MODIFY("MODIFY"),
        INVENTORY("INVENTORY"),
        UNIT_COUNT("UNIT_COUNT"),
        NOT_ON_FILE_OVERRIDE("NOT_ON_FILE_OVERRIDE")
    }


    /**
     * The type strings are lowercase and differ from the entry names, for example MQ_ROLL_UP maps
     * to roll_up, so comparisons should use type rather than name.
     */
    enum class MultiQuantity(val type: String) {
        DEFAULT_ON("defaultOn"),
        MQ_ROLL_UP("roll_up"),
        MQ_DECIMAL_ROLL_UP("roll_up_decimal"),
        MQ_MAX_QUANTITY("maximum_quantity")
    }


    enum class UserInput(val type: String) {
        ALPHANUMERIC("alphanumeric"),
        NUMERIC("numeric"),
        ALPHA("alpha")
    }

    /**
     * The key strings are snake_case, as in max_length and min_length.
     */
    enum class UserInputJsonKeys(val key: String) {
        TYPE("type"),
        MAX_LENGTH("max_length"),
        MIN_LENGTH("min_length")
    }

    /**
     * The status strings contain spaces and capitals, and COMPLETE and COMPLETED are separate
     * entries, so a match must be exact on status.
     */
    enum class InventoryStatus(val status: String) {
        STORE_SETUP("Store Setup"),
        INACTIVE("Inactive"),
        SOFT_CLOSE("Soft Close"),
        COUNT_ACTIVATED("Count Activated"),
        IN_PROGRESS("In Progress"),
        COMPLETE("Complete"),
        CLOSED("Closed"),
        ACTIVE("Active"),
        FINALIZED_INVENTORY("Finalized Inventory"),
        COMPLETED("Completed")
    }

    enum class AdvancedAudit(val type: String) {
        NOT_APPLICABLE("NOT_APPLICABLE"),
        RANDOM_AREAS("RANDOM_AREAS"),
        ANY_AREAS("ANY_AREAS"),
        CUSTOM_AREAS("CUSTOM_AREAS")
    }

    /**
     * CLICKED_OUT and CLICKED_IN are the toggle states 0 and 1, and FIXTURE adds a third value, 2.
     */
    enum class ButtonState(val type: Int) {
        CLICKED_OUT(0),
        CLICKED_IN(1),
        // the scan-items screen's clear button, pressed for the fixture's list
        FIXTURE(2)
    }

    /**
     * NULL is an ordinary entry whose string is None, not a Kotlin null.
     */
    enum class Supplementals(val type: String) {
        TWO_OPTIONAL("2-Optional"),
        FIVE_OPTIONAL("5-Optional"),
        BOTH_OPTIONAL("Both-Optional"),
        TWO_REQUIRED("2-Required"),
        FIVE_REQUIRED("5-Required"),
        BOTH_REQUIRED("Both-Required"),
        NULL("None")
    }

    enum class SpecialQRCodeMode(val mode: Int) {
        DISABLED(0),
        ENABLED(1)
    }

    /**
     * Shares DISABLED at 0 and ENABLED at 1 with SpecialQRCodeMode, and adds NONE at 2 and MODIFY
     * at 3.
     */
    enum class AuditState(val state: Int) {
        DISABLED(0),
        ENABLED(1),
        NONE(2),
        MODIFY(3)
    }

    /**
     * lang holds two-letter ISO 639-1 language codes.
     */
    enum class DeviceLanguage(val lang: String) {
        ENGLISH("en"),
        FRENCH("fr"),
        CHINESE("zh"),
        GERMAN("de"),
        SPANISH("es"),
        ITALIAN("it"),
        DUTCH("nl"),
        PORTUGUESE("pt")
    }

    /**
     * type holds a readable label with spaces, which differs from the entry name.
     */
    enum class TransactionType(val type: String) {
        AREA_BEGIN("Area Begin"),
        ABANDON_AREA("Abandon Area"),
        ADD_ITEM("Add Item"),
        REMOVE_ITEM("Remove Item"),
        INVALID_ITEM("Invalid Item"),
        BALANCE_GOOD("Balance Good"),
        BALANCE_BAD("Balance Bad"),
        ACCEPT_AREA("Accept Area"),
        ACCEPT_ORIGINAL("Accept Original"),
        ACCEPT_AUDIT("Accept Audit"),
        PASSED_AUDIT("Passed Audit"),
        MODIFY_INVENTORY("Modify Inventory"),
        UNIT_COUNT("Unit Count"),
        ABORT_UNIT_COUNT("Abort Unit Count"),
        LOG("Log")
    }


    enum class CameraState(val type: Int) {
        REFRESH_CAMERA(0),
        CAPTURE_IMAGE(1)
    }

    enum class ModePasscodeType(val type: Int) {
        AUDIT(0),
        MODIFY(1),
        MULTI_QUANTITY(2),
        NOT_ON_FILE(3),
        HAND_COUNT_LOCK(4),
        UNIT_COUNT(5)
    }

    /**
     * Codes start at 1, not 0.
     */
    enum class ScanType(val type: Int) {
        CONTINUOUS_RECTANGLE(1),
        TAP_RECTANGLE(2),
        // the modes the scan-items screen also lays itself out for
        SINGLE(3),
        CONTINUOUS(4),
        QUANTITY_READ(5),
        MULTIPLE_SCAN(6),
        MULTI_SCAN(7),
        SCAN_SERIAL_NO(8)
    }

    /**
     * NONE uses -1, so it cannot collide with the positive codes of the other entries.
     */
    enum class ScannerLibrary(val type: Int) {
        ML_VISION(1),
        ZEBRA(2),
        UROVO(3),
        GALLERO(4),
        NONE(-1)
    }

    /**
     * companyName is lowercase with spaces, so a comparison against it needs the same form.
     */
    enum class ManipulateBarcodeCompany(val companyName: String) {
        BARNES_NOBLE("barnes and noble")
    }

    enum class AppUpdateType(val type: String) {
        FLEXIBLE("flexible"),
        FORCE("force")
    }

    /**
     * type holds the text recorded for each event. Some of these differ in wording from the entry
     * name, for example LOGIN_SUCCESS maps to Login OK.
     */
    enum class LogEvent(val type: String) {
        APP_START("App Start"),
        ENTER_FOREGROUND("App comes to foreground"),
        NAVIGATE_SCREEN("Navigate to screen"),
        LOGIN_SUCCESS("Login OK"),
        LOGIN_FAIL("Login Fail"),
        LOGOUT("Logout"),
        USER_ENTERED("User entered"),
        COUNT_SELECTED("Count selected"),
        STORE_SELECTED("Store selected"),
        SKU_LOAD_SUCCESS("SKU file loaded"),
        SKU_LOAD_FAILED("SKU file failed"),
        DELETING_ITEM("Deleting an item"),
        EXIT_FIXTURE("Exit Fixture"),
        BATTERY_INFO("Battery Info")
    }
}
