/*
 * Persists the app's settings, login data and cached lists in the SharedPreferences files opened
 * in init, with each value keyed by an SCPolicy entry whose defaultValue is the fallback on read.
 * Most setters write one key and call apply(); putPreference alone uses commit(). Lists and maps
 * go to JSON through Gson on write and come back through a lenient Gson and a TypeToken on read.
 * Other JSON settings are kept as raw strings and returned with an empty-array or empty-object
 * fallback. resetBatch and clearSession wipe the config file, clearPreferences wipes four files,
 * and resetCounters, clearAll, logout and clearCache each remove a single key.
 */
package io.peldatia.android.services.preferences

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

import io.peldatia.android.di.AuthPreferenceInfo
import io.peldatia.android.di.ConfigPreferenceInfo
import io.peldatia.android.di.LogsPreferenceInfo
import io.peldatia.android.di.PreferenceInfo
import io.peldatia.android.di.WTPreferenceInfo
import io.peldatia.android.modules.scanfixture.model.SCFixture
import io.peldatia.android.services.remote.SQSModel
import io.peldatia.android.utils.SCAppConstants

import javax.inject.Inject

/**
 * Wraps five separate SharedPreferences files, all opened with MODE_PRIVATE: main, walk-through
 * (wt), config, auth and logs. Many getters and setters share a key, so find all users of a key
 * before changing its type or its file.
 */
class SCPreferenceHelper @Inject constructor(
    context: Context, @param:PreferenceInfo private val prefFileName: String,
    @param:WTPreferenceInfo private val wtPrefFileName: String,
    @param:ConfigPreferenceInfo private val configPrefFileName: String,
    @param:AuthPreferenceInfo private val authPrefFileName: String,
    @param:LogsPreferenceInfo private val logsPrefFileName: String
) : ISCPreferenceHelper {

    /**
     * Main file: store id, count key, description, company name, customer id, fixture and
     * pending-model JSON, the audit, buzzer and vibration states, and every putPreference key
     * except FIXTURE_STREAM_DATA. clearPreferences wipes it.
     */
    private val prefs: SharedPreferences

    /**
     * Walk-through file: dark mode, the walk-through flag, the saved count key and the language
     * code. None of the clearing methods in this class touches it.
     */
    private val wtPrefs: SharedPreferences

    /**
     * Config file, which holds most feature flags, passcode states, limits, queue settings and
     * JSON settings. resetBatch, clearSession and clearPreferences each clear it whole, so any
     * value here falls back to its SCPolicy default after any of those calls.
     */
    private val configPrefs: SharedPreferences

    /**
     * Auth file: login mode, user id, type and name, email, tokens, client and pool ids, license,
     * scanner settings and version code. Only clearPreferences clears it.
     */
    private val authPrefs: SharedPreferences

    /**
     * Logs file: the app log transactions and FIXTURE_STREAM_DATA, the one putPreference key sent
     * here. It is cleared only by clearPreferences.
     */
    private val logsPrefs: SharedPreferences

    /**
     * getSharedPreferences returns one shared instance per file name within the process, so other
     * code that opens the same names sees these values at once. If two injected names are equal,
     * two fields point at one file, and a clear through either field wipes both.
     */
    init {
        this.prefs = context.getSharedPreferences(
            prefFileName,
            Context.MODE_PRIVATE
        )
        this.wtPrefs = context.getSharedPreferences(
            wtPrefFileName,
            Context.MODE_PRIVATE
        )
        this.configPrefs = context.getSharedPreferences(
            configPrefFileName,
            Context.MODE_PRIVATE
        )
        this.authPrefs = context.getSharedPreferences(
            authPrefFileName,
            Context.MODE_PRIVATE
        )
        this.logsPrefs = context.getSharedPreferences(
            logsPrefFileName,
            Context.MODE_PRIVATE
        )
    }

    /**
     * A config-file flag written by setMqRollUpEnabled. It reverts to its default after resetBatch
     * or clearSession.
     */
    override fun isMqRollUpEnabled(): Boolean {
        return configPrefs.getBoolean(
            SCPolicy.IS_MQ_ROLL_UP_ENABLED.key,
            SCPolicy.IS_MQ_ROLL_UP_ENABLED.defaultValue as Boolean
        )
    }

    /**
     * Reads USER_INPUT_MAX_LENGTH, which setInputMaxLength writes.
     */
    override fun getInputMaxLength(): Int {
        return configPrefs.getInt(
            SCPolicy.USER_INPUT_MAX_LENGTH.key,
            SCPolicy.USER_INPUT_MAX_LENGTH.defaultValue as Int
        )
    }

    /**
     * Reads BUZZER_STATE from the main file, the int that setBuzzerState stores from
     * ButtonState.type.
     */
    override fun getBuzzerState(): Int {
        return prefs.getInt(
            SCPolicy.BUZZER_STATE.key,
            SCPolicy.BUZZER_STATE.defaultValue as Int
        )
    }

    /**
     * Writes AUDIT_PASSCODE_ENABLED, which isAuditPasscodeEnabled reads.
     */
    override fun setAuditPasscodeEnabled(enabled: Boolean) {
        val editor = configPrefs.edit()
        editor.putBoolean(SCPolicy.AUDIT_PASSCODE_ENABLED.key, enabled)
        editor.apply()
    }

    /**
     * Writes DARK_MODE_ENABLED in the walk-through file, which isDarkModeEnabled reads.
     * clearPreferences does not clear this file.
     */
    override fun setDarkModeEnabled(isEnabled: Boolean) {
        val editor = wtPrefs.edit()
        editor.putBoolean(SCPolicy.DARK_MODE_ENABLED.key, isEnabled)
        editor.apply()
    }

    /**
     * The default is a non-null String, and getString returns it when the key is absent, so the !!
     * does not fire then. A non-String value stored under this key makes getString throw
     * ClassCastException instead.
     */
    override fun getSpecialQrCodeValue(): String {
        return configPrefs.getString(
            SCPolicy.SPL_QR_CODE_VALUE.key,
            SCPolicy.SPL_QR_CODE_VALUE.defaultValue.toString()
        )!!
    }

    /**
     * Returns the LoggedInMode.type int that setLoggedInMode stores in the auth file. Compare it
     * against those type values, not against the enum itself.
     */
    override fun getLoggedInMode(): Int {
        return authPrefs.getInt(
            SCPolicy.USER_LOGGED_IN_MODE.key,
            SCPolicy.USER_LOGGED_IN_MODE.defaultValue as Int
        )
    }

    /**
     * Clears the entire config file, not just batch-related keys: every flag, passcode state,
     * queue setting and JSON kept there reverts to its default. The effect is the same as
     * clearSession.
     */
    override fun resetBatch() {
        configPrefs.edit()
            .clear()
            .apply()
    }

    override fun isUnitCountModeEnabled(): Boolean {
        return configPrefs.getBoolean(
            SCPolicy.IS_UNIT_COUNT_MODE_ENABLED.key,
            SCPolicy.IS_UNIT_COUNT_MODE_ENABLED.defaultValue as Boolean
        )
    }

    /**
     * setPoolId(null) removes this key, and this getter then returns the default's string form.
     */
    override fun getPoolId(): String? {
        return authPrefs.getString(
            SCPolicy.AWS_POOL_ID.key,
            SCPolicy.AWS_POOL_ID.defaultValue.toString()
        )
    }

    /**
     * Returns the SpecialQRCodeMode.mode int that setSpecialQrMode writes.
     */
    override fun getSpecialQrMode(): Int {
        return configPrefs.getInt(
            SCPolicy.SPL_QR_CODE_STATE.key,
            SCPolicy.SPL_QR_CODE_STATE.defaultValue as Int
        )
    }

    override fun setMultiQuantityPasscodeEnabled(enabled: Boolean) {
        val editor = configPrefs.edit()
        editor.putBoolean(SCPolicy.MULTI_QUANTITY_PASSCODE_ENABLED.key, enabled)
        editor.apply()
    }

    /**
     * Reads the String that setScannedItemCount stores under SCANNED_ITEM_COUNT. The !! throws if
     * getString yields null.
     */
    override fun getScannedItemCount(): String {
        return configPrefs.getString(
            SCPolicy.SCANNED_ITEM_COUNT.key,
            SCPolicy.SCANNED_ITEM_COUNT.defaultValue as String
        )!!
    }

    /**
     * Reads WALK_THROUGH_SHOWN_EARLIER from the walk-through file, which setWalkThroughShown
     * writes.
     */
    override fun isWalkThroughShown(): Boolean {
        return wtPrefs.getBoolean(
            SCPolicy.WALK_THROUGH_SHOWN_EARLIER.key,
            SCPolicy.WALK_THROUGH_SHOWN_EARLIER.defaultValue as Boolean
        )
    }

    override fun setShowReAuditAlertEnabled(enabled: Boolean) {
        val editor = configPrefs.edit()
        editor.putBoolean(SCPolicy.SHOW_RE_AUDIT_ALERT_ENABLED.key, enabled)
        editor.apply()
    }

    /**
     * Writes IS_FLASH_ENABLED in the main file, which isFlashEnabled reads.
     */
    override fun setFlashEnabled(isEnabled: Boolean) {
        val editor = prefs.edit()
        editor.putBoolean(SCPolicy.IS_FLASH_ENABLED.key, isEnabled)
        editor.apply()
    }

    /**
     * Writes AUDIT_PASSCODE_UNLOCKED, which isAuditPasscodeUnlocked reads.
     */
    override fun setAuditPasscodeUnlocked(unlocked: Boolean) {
        val editor = configPrefs.edit()
        editor.putBoolean(SCPolicy.AUDIT_PASSCODE_UNLOCKED.key, unlocked)
        editor.apply()
    }

    override fun setShowInvalidPopup(enabled: Boolean) {
        val editor = configPrefs.edit()
        editor.putBoolean(SCPolicy.SHOW_INVALID_POPUP.key, enabled)
        editor.apply()
    }

    /**
     * Kept in the walk-through file, so the flag outlives the config, main and auth clears.
     */
    override fun setWalkThroughShown(show: Boolean) {
        val editor = wtPrefs.edit()
        editor.putBoolean(SCPolicy.WALK_THROUGH_SHOWN_EARLIER.key, show)
        editor.apply()
    }

    /**
     * Stored in the auth file, so it survives resetBatch and clearSession, unlike the config-file
     * flags.
     */
    override fun setUsingScanner(bUsingScanner: Boolean) {
        val editor = authPrefs.edit()
        editor.putBoolean(SCPolicy.B_USING_SCANNER.key, bUsingScanner)
        editor.apply()
    }

    override fun setInputMinLength(length: Int) {
        val editor = configPrefs.edit()
        editor.putInt(SCPolicy.USER_INPUT_MIN_LENGTH.key, length)
        editor.apply()
    }

    /**
     * The parameter is nullable, but the !! turns a null into a NullPointerException before
     * anything is written, so callers must pass a value. getCountTime reads the Long back.
     */
    override fun setCountTime(timeInMillis: Long?) {
        val editor = configPrefs.edit()
        editor.putLong(SCPolicy.COUNT_START_DATE_IN_MILLIS.key, timeInMillis!!)
        editor.apply()
    }

    /**
     * Writes MODIFY_PASSCODE_UNLOCKED, which isModifyPasscodeUnlocked reads.
     */
    override fun setModifyPasscodeUnlocked(unlocked: Boolean) {
        val editor = configPrefs.edit()
        editor.putBoolean(SCPolicy.MODIFY_PASSCODE_UNLOCKED.key, unlocked)
        editor.apply()
    }

    /**
     * Reads SKU_MUTATION_TOAST_DISPLAY_DATE, which setSkuMutationToastDisplayDate writes as a Long.
     * The default must be a Long, not an Int, or the cast throws.
     */
    override fun getSkuMutationToastDisplayDate(): Long {
        return configPrefs.getLong(
            SCPolicy.SKU_MUTATION_TOAST_DISPLAY_DATE.key,
            SCPolicy.SKU_MUTATION_TOAST_DISPLAY_DATE.defaultValue as Long
        )
    }

    /**
     * Main-file flag, so the config clears leave it alone. Only clearPreferences resets it.
     */
    override fun isFlashEnabled(): Boolean {
        return prefs.getBoolean(
            SCPolicy.IS_FLASH_ENABLED.key,
            SCPolicy.IS_FLASH_ENABLED.defaultValue as Boolean
        )
    }

    override fun isScanBarcodeAndSku(): Boolean {
        return configPrefs.getBoolean(
            SCPolicy.SCAN_BARCODE_AND_SKU.key,
            SCPolicy.SCAN_BARCODE_AND_SKU.defaultValue as Boolean
        )
    }

    /**
     * Writes FIXTURE_PIC_FLOW, which isFixturePicFlow reads.
     */
    override fun setFixturePicFlow(state: Boolean) {
        val editor = configPrefs.edit()
        editor.putBoolean(SCPolicy.FIXTURE_PIC_FLOW.key, state)
        editor.apply()
    }

    /**
     * The unlocked state lives in the config file, so resetBatch and clearSession lock it again by
     * dropping it back to its default.
     */
    override fun setMultiQuantityPasscodeUnlocked(unlocked: Boolean) {
        val editor = configPrefs.edit()
        editor.putBoolean(SCPolicy.MULTI_QUANTITY_PASSCODE_UNLOCKED.key, unlocked)
        editor.apply()
    }

    /**
     * setStoreId(null) removes the key, and this getter then returns the default's string form.
     */
    override fun getStoreId(): String? {
        return prefs.getString(
            SCPolicy.STORE_ID.key,
            SCPolicy.STORE_ID.defaultValue.toString()
        )
    }

    /**
     * getString is a platform call typed String?, and the elvis turns a null result into an empty
     * string. With a non-null default, that branch runs only if getString itself returns null.
     */
    override fun getSpecialProcessingKey(): String {
        val name = configPrefs.getString(
            SCPolicy.SPECIAL_PROCESSING_KEY.key,
            SCPolicy.SPECIAL_PROCESSING_KEY.defaultValue.toString()
        )
        return name ?: ""
    }

    /**
     * setEmail(null) removes the key, so this returns the default's text rather than tripping the
     * !!.
     */
    override fun getEmail(): String {
        return authPrefs.getString(
            SCPolicy.USER_EMAIL.key,
            SCPolicy.USER_EMAIL.defaultValue.toString()
        )!!
    }

    /**
     * Reads IS_MULTI_QUANTITY_DEFAULT_APPLIED, which setMultiQuantityDefaultApplied writes.
     */
    override fun isMultiQuantityDefaultApplied(): Boolean {
        return configPrefs.getBoolean(
            SCPolicy.IS_MULTI_QUANTITY_DEFAULT_APPLIED.key,
            SCPolicy.IS_MULTI_QUANTITY_DEFAULT_APPLIED.defaultValue as Boolean
        )
    }

    /**
     * Auth-file flag, so it outlives the config clears. isAppUpdateRequested reads it.
     */
    override fun setAppUpdateRequested(enabled: Boolean) {
        val editor = authPrefs.edit()
        editor.putBoolean(SCPolicy.APP_UPDATE_REQUESTED.key, enabled)
        editor.apply()
    }

    /**
     * Reads CONSECUTIVE_SCAN_LIMIT, which setConsecutiveScan writes.
     */
    override fun getConsecutiveScan(): Int {
        return configPrefs.getInt(
            SCPolicy.CONSECUTIVE_SCAN_LIMIT.key,
            SCPolicy.CONSECUTIVE_SCAN_LIMIT.defaultValue as Int
        )
    }

    override fun setUpceConversionEnabled(isUpceConversionEnabled: Boolean) {
        val editor = configPrefs.edit()
        editor.putBoolean(SCPolicy.IS_UPCE_CONVERSION_ENABLED.key, isUpceConversionEnabled)
        editor.apply()
    }

    override fun setNotOnFilePasscodeEnabled(enabled: Boolean) {
        val editor = configPrefs.edit()
        editor.putBoolean(SCPolicy.NOT_ON_FILE_PASSCODE_ENABLED.key, enabled)
        editor.apply()
    }

    /**
     * Reads SCAN_TYPE, the String that setScanTypeJson stores.
     */
    override fun getScanTypeJson(): String {
        val key = configPrefs.getString(
            SCPolicy.SCAN_TYPE.key,
            SCPolicy.SCAN_TYPE.defaultValue.toString()
        )
        return key ?: ""
    }

    /**
     * A null obj or an empty key returns without writing, so passing null never removes a stored
     * value. Gson serializes the object's runtime fields. Read it back with getPreference under
     * the same key, which looks in the same file.
     */
    override fun <T> putPreference(obj: T?, prefKey: String) {
        if (obj == null) return
        if (!TextUtils.isEmpty(prefKey)) {
            val gson = Gson()
            // Fixture stream data is kept in the logs file, everything else in the main file
            if (SCPolicy.FIXTURE_STREAM_DATA.key == prefKey) {
                val prefsEditor = logsPrefs.edit()
                prefsEditor.putString(prefKey, gson.toJson(obj))
                // commit() writes to disk before returning and yields a success Boolean, which is
                // ignored here. The apply() used elsewhere updates memory at once and writes in
                // the background.
                prefsEditor.commit()
            } else {
                val prefsEditor = prefs.edit()
                prefsEditor.putString(prefKey, gson.toJson(obj))
                prefsEditor.commit()
            }
        }
    }

    override fun setSpecialProcessingKey(specialProcessingKey: String) {
        val editor = configPrefs.edit()
        editor.putString(SCPolicy.SPECIAL_PROCESSING_KEY.key, specialProcessingKey)
        editor.apply()
    }

    /**
     * Writes SCANNER_LIBRARY in the auth file, which getScannerLibrary reads.
     */
    override fun setScannerLibrary(value: Int) {
        val editor = authPrefs.edit()
        editor.putInt(SCPolicy.SCANNER_LIBRARY.key, value)
        editor.apply()
    }

    override fun isUnitCountPasscodeEnabled(): Boolean {
        return configPrefs.getBoolean(
            SCPolicy.UNIT_COUNT_PASSCODE_ENABLED.key,
            SCPolicy.UNIT_COUNT_PASSCODE_ENABLED.defaultValue as Boolean
        )
    }

    /**
     * Writes USER_INPUT_MAX_LENGTH, which getInputMaxLength reads.
     */
    override fun setInputMaxLength(length: Int) {
        val editor = configPrefs.edit()
        editor.putInt(SCPolicy.USER_INPUT_MAX_LENGTH.key, length)
        editor.apply()
    }

    /**
     * Per the SharedPreferences contract, a null countKey removes AWS_COUNT_KEY, and
     * getCountKey then returns the default.
     */
    override fun setCountKey(countKey: String?) {
        val editor = prefs.edit()
        editor.putString(SCPolicy.AWS_COUNT_KEY.key, countKey)
        editor.apply()
    }

    /**
     * A null clientId removes AWS_CLIENT_ID from the auth file, and getClientId then returns the
     * default's text.
     */
    override fun setClientId(clientId: String?) {
        val editor = authPrefs.edit()
        editor.putString(SCPolicy.AWS_CLIENT_ID.key, clientId)
        editor.apply()
    }

    /**
     * Stored in the auth file, unlike most count settings, so it survives resetBatch and
     * clearSession.
     */
    override fun setHandCountFailure(handCountFailure: Int) {
        val editor = authPrefs.edit()
        editor.putInt(SCPolicy.HAND_COUNT_FAILURE.key, handCountFailure)
        editor.apply()
    }

    /**
     * Reads the list that setPendingModels writes under TRANS_LIST_IN_BUCKET. After clearAll
     * removes the key, the default's string form is what gets parsed.
     */
    override fun getPendingModels(): List<SQSModel>? {
        val gsonBuilder = GsonBuilder()
        // setLenient lets Gson accept loosely formed JSON such as unquoted names. Text that still
        // cannot be parsed throws JsonSyntaxException, which nothing here catches.
        val gson = gsonBuilder.setLenient().create()
        val modelList: List<SQSModel>?
        val value = prefs.getString(
            SCPolicy.TRANS_LIST_IN_BUCKET.key,
            SCPolicy.TRANS_LIST_IN_BUCKET.defaultValue.toString()
        )
        if (value != null && gson != null) {
            // The anonymous TypeToken subclass keeps List<SQSModel> at runtime. With a raw List
            // class, Gson would build its own map objects for the elements instead of SQSModel.
            val type = object : TypeToken<List<SQSModel>>() {}.type
            // For example, a stored "[]" parses to an empty list, and "null" parses to a null
            // result.
            modelList = gson.fromJson(value, type)
        } else {
            modelList = null
        }
        return modelList ?: null
    }

    /**
     * Returns the UserType.type int that setUserType stores in the auth file.
     */
    override fun getUserType(): Int {
        return authPrefs.getInt(
            SCPolicy.AWS_USER_TYPE.key,
            SCPolicy.AWS_USER_TYPE.defaultValue as Int
        )
    }

    /**
     * Writes IS_NUMERIC_SKU_DATA_ENABLED in the main file, which isNumericSkuDataEnabled reads.
     */
    override fun setNumericSkuDataEnabled(isEnabled: Boolean) {
        val editor = prefs.edit()
        editor.putBoolean(SCPolicy.IS_NUMERIC_SKU_DATA_ENABLED.key, isEnabled)
        editor.apply()
    }

    /**
     * Reads ITEM_FLAGGING, the JSON that setItemFlagging stores, and falls back to an empty JSON
     * array text.
     */
    override fun getItemFlagging(): String {
        // The default is cast with as String, so a non-String default in SCPolicy throws at the
        // cast. The "[]" fallback is reached only if getString returns null.
        val data = configPrefs.getString(
            SCPolicy.ITEM_FLAGGING.key,
            SCPolicy.ITEM_FLAGGING.defaultValue as String
        )
        return data ?: "[]"
    }

    /**
     * Reads the value that setMaxBalancePercent writes in the config file.
     */
    override fun getMaxBalancePercent(): Int {
        return configPrefs.getInt(
            SCPolicy.MAXIMUM_BALANCE_PERCENTAGE.key,
            SCPolicy.MAXIMUM_BALANCE_PERCENTAGE.defaultValue as Int
        )
    }

    /**
     * Four separate apply() calls, each clearing its file in memory at once and on disk later. The
     * files are not cleared as one unit, and a crash between writes can leave some cleared and
     * others not.
     */
    override fun clearPreferences() {
        configPrefs.edit().clear().apply()
        prefs.edit().clear().apply()
        authPrefs.edit().clear().apply()
        logsPrefs.edit().clear().apply()
    }

    /**
     * A null or empty list returns without writing, so the stored list stays. For example, after
     * setPendingModels(listOf(a)) and then setPendingModels(emptyList()), getPendingModels still
     * returns [a]. clearAll is what removes the key.
     */
    override fun setPendingModels(modelList: List<SQSModel>?) {
        if (modelList == null || modelList.isEmpty()) return
        val gson = Gson()
        val editor = prefs.edit()
        editor.putString(SCPolicy.TRANS_LIST_IN_BUCKET.key, gson.toJson(modelList))
        editor.apply()
    }

    /**
     * Auth-file flag read by isUrovoEnabled, so it survives the config clears.
     */
    override fun setUrovoEnabled(isUrovoEnabled: Boolean) {
        val editor = authPrefs.edit()
        editor.putBoolean(SCPolicy.IS_UROVO_ENABLED.key, isUrovoEnabled)
        editor.apply()
    }

    /**
     * Writes USER_INPUT_TYPE, which getInputType reads.
     */
    override fun setInputType(type: String) {
        val editor = configPrefs.edit()
        editor.putString(SCPolicy.USER_INPUT_TYPE.key, type)
        editor.apply()
    }

    /**
     * Writes the flag that isMqRollUpEnabled reads.
     */
    override fun setMqRollUpEnabled(isEnabled: Boolean) {
        val editor = configPrefs.edit()
        editor.putBoolean(SCPolicy.IS_MQ_ROLL_UP_ENABLED.key, isEnabled)
        editor.apply()
    }

    /**
     * Reads SKU_SYNC_ENABLED, which setSkuSyncEnabled writes.
     */
    override fun isSkuSyncEnabled(): Boolean {
        return configPrefs.getBoolean(
            SCPolicy.SKU_SYNC_ENABLED.key,
            SCPolicy.SKU_SYNC_ENABLED.defaultValue as Boolean
        )
    }

    override fun isFixturePicFlow(): Boolean {
        return configPrefs.getBoolean(
            SCPolicy.FIXTURE_PIC_FLOW.key,
            SCPolicy.FIXTURE_PIC_FLOW.defaultValue as Boolean
        )
    }

    /**
     * The empty-string fallback applies only if getString returns null. setCompanyName(null)
     * removes the key, so the default's text is returned instead.
     */
    override fun getCompanyName(): String {
        val name = prefs.getString(
            SCPolicy.COMPANY_NAME.key,
            SCPolicy.COMPANY_NAME.defaultValue.toString()
        )
        return name ?: ""
    }

    /**
     * Passing null removes COUNT_QUEUE_URL from the config file.
     */
    override fun setCountQueueUrl(url: String?) {
        val editor = configPrefs.edit()
        editor.putString(SCPolicy.COUNT_QUEUE_URL.key, url)
        editor.apply()
    }

    /**
     * Writes SCANNER_QUEUE_URL, which getScannerQueueUrl reads. A null url removes the key.
     */
    override fun setScannerQueueUrl(url: String?) {
        val editor = configPrefs.edit()
        editor.putString(SCPolicy.SCANNER_QUEUE_URL.key, url)
        editor.apply()
    }

    override fun isModifyPasscodeUnlocked(): Boolean {
        return configPrefs.getBoolean(
            SCPolicy.MODIFY_PASSCODE_UNLOCKED.key,
            SCPolicy.MODIFY_PASSCODE_UNLOCKED.defaultValue as Boolean
        )
    }

    /**
     * Writes the flag that isMultiQuantityDefaultApplied reads. Because it sits in the config
     * file, resetBatch and clearSession set it back to its default.
     */
    override fun setMultiQuantityDefaultApplied(isApplied: Boolean) {
        val editor = configPrefs.edit()
        editor.putBoolean(SCPolicy.IS_MULTI_QUANTITY_DEFAULT_APPLIED.key, isApplied)
        editor.apply()
    }

    /**
     * Reads CAMERA_TIME_OUT as a String, which setCameraTimeout stores. Writing it with any other
     * type would make this getString throw ClassCastException.
     */
    override fun getCameraTimeout(): String? {
        return configPrefs.getString(
            SCPolicy.CAMERA_TIME_OUT.key,
            SCPolicy.CAMERA_TIME_OUT.defaultValue.toString()
        )
    }

    /**
     * Returns the AuditState.state int that setAuditState stores in the main file.
     */
    override fun getAuditState(): Int {
        return prefs.getInt(
            SCPolicy.AUDIT_STATE.key,
            SCPolicy.AUDIT_STATE.defaultValue as Int
        )
    }

    override fun setPoolId(poolId: String?) {
        val editor = authPrefs.edit()
        editor.putString(SCPolicy.AWS_POOL_ID.key, poolId)
        editor.apply()
    }

    /**
     * Same rule as setPendingModels: a null or empty list leaves FIXTURES_LIST as it was.
     * resetCounters is what removes it.
     */
    override fun setFixtures(fixtureList: List<SCFixture>?) {
        if (fixtureList == null || fixtureList.isEmpty()) return
        val gson = Gson()
        val editor = prefs.edit()
        editor.putString(SCPolicy.FIXTURES_LIST.key, gson.toJson(fixtureList))
        editor.apply()
    }

    /**
     * setDescription(null) removes COUNT_DESC, and this getter then returns the default's string
     * form.
     */
    override fun getDescription(): String? {
        return prefs.getString(
            SCPolicy.COUNT_DESC.key,
            SCPolicy.COUNT_DESC.defaultValue.toString()
        )
    }

    override fun isMultiQuantityPasscodeEnabled(): Boolean {
        return configPrefs.getBoolean(
            SCPolicy.MULTI_QUANTITY_PASSCODE_ENABLED.key,
            SCPolicy.MULTI_QUANTITY_PASSCODE_ENABLED.defaultValue as Boolean
        )
    }

    /**
     * Auth-file value written by setClientId.
     */
    override fun getClientId(): String? {
        return authPrefs.getString(
            SCPolicy.AWS_CLIENT_ID.key,
            SCPolicy.AWS_CLIENT_ID.defaultValue.toString()
        )
    }

    override fun isNotOnFilePasscodeEnabled(): Boolean {
        return configPrefs.getBoolean(
            SCPolicy.NOT_ON_FILE_PASSCODE_ENABLED.key,
            SCPolicy.NOT_ON_FILE_PASSCODE_ENABLED.defaultValue as Boolean
        )
    }

    /**
     * Reads COUNT_KEY_SAVED_IN_WTPREF from the walk-through file, which setSavedCountKey writes. It
     * survives clearPreferences.
     */
    override fun getSavedCountKey(): String {
        val type = wtPrefs.getString(
            SCPolicy.COUNT_KEY_SAVED_IN_WTPREF.key,
            SCPolicy.COUNT_KEY_SAVED_IN_WTPREF.defaultValue.toString()
        )
        return type ?: ""
    }

    /**
     * Parses FIXTURES_LIST back into SCFixture objects with a lenient Gson and a TypeToken, as
     * getPendingModels does for SQSModel. After resetCounters, the default's string form is parsed
     * instead.
     */
    override fun getFixtures(): List<SCFixture>? {
        val gsonBuilder = GsonBuilder()
        val gson = gsonBuilder.setLenient().create()
        val fixturesList: List<SCFixture>?
        val value = prefs.getString(
            SCPolicy.FIXTURES_LIST.key,
            SCPolicy.FIXTURES_LIST.defaultValue.toString()
        )
        if (value != null && gson != null) {
            val type = object : TypeToken<List<SCFixture>>() {}.type
            fixturesList = gson.fromJson(value, type)
        } else {
            fixturesList = null
        }
        return fixturesList ?: null
    }

    /**
     * Reads GALLERO_LICENSE_KEY from the auth file, which setLicense writes.
     */
    override fun getLicense(): String? {
        return authPrefs.getString(
            SCPolicy.GALLERO_LICENSE_KEY.key,
            SCPolicy.GALLERO_LICENSE_KEY.defaultValue.toString()
        )
    }

    override fun isShowReAuditAlertEnabled(): Boolean {
        return configPrefs.getBoolean(
            SCPolicy.SHOW_RE_AUDIT_ALERT_ENABLED.key,
            SCPolicy.SHOW_RE_AUDIT_ALERT_ENABLED.defaultValue as Boolean
        )
    }

    override fun setSavedCountKey(countKey: String) {
        val editor = wtPrefs.edit()
        editor.putString(SCPolicy.COUNT_KEY_SAVED_IN_WTPREF.key, countKey)
        editor.apply()
    }

    /**
     * Reads NOT_ON_FILE_PASSCODE_UNLOCKED, which setNotOnFilePasscodeUnlocked writes.
     */
    override fun isNotOnFilePasscodeUnlocked(): Boolean {
        return configPrefs.getBoolean(
            SCPolicy.NOT_ON_FILE_PASSCODE_UNLOCKED.key,
            SCPolicy.NOT_ON_FILE_PASSCODE_UNLOCKED.defaultValue as Boolean
        )
    }

    /**
     * Reads BALANCED_HANDCOUNT_ENABLED, which setBalancedHandCountEnabled writes.
     */
    override fun isBalancedHandCountEnabled(): Boolean {
        return configPrefs.getBoolean(
            SCPolicy.BALANCED_HANDCOUNT_ENABLED.key,
            SCPolicy.BALANCED_HANDCOUNT_ENABLED.defaultValue as Boolean
        )
    }

    /**
     * Stores the enum's state int, not its name, so the stored value depends on the AuditState
     * numbering.
     */
    override fun setAuditState(auditState: SCAppConstants.AuditState) {
        val editor = prefs.edit()
        editor.putInt(SCPolicy.AUDIT_STATE.key, auditState.state)
        editor.apply()
    }

    override fun setPartialValidationEnabled(enabled: Boolean) {
        val editor = configPrefs.edit()
        editor.putBoolean(SCPolicy.PARTIAL_VALIDATION_ENABLED.key, enabled)
        editor.apply()
    }

    /**
     * Unlike the list getters, this read uses a null default, so a missing key, for example after
     * logout, skips parsing and returns null.
     */
    override fun getBarcodeCounts(): Map<SCBarcodeType, Int>? {
        val gsonBuilder = GsonBuilder()
        val gson = gsonBuilder.setLenient().create()
        val barcodeMap: Map<SCBarcodeType, Int>?
        val value = configPrefs.getString(SCPolicy.ALLOWED_BARCODE_MAP.key, null)
        if (value != null && gson != null) {
            // The TypeToken carries SCBarcodeType as the key type, so Gson turns the JSON object's
            // string keys back into enum constants.
            val type = object : TypeToken<Map<SCBarcodeType, Int>>() {}.type
            barcodeMap = gson.fromJson(value, type)
        } else {
            barcodeMap = null
        }
        return barcodeMap ?: null
    }

    /**
     * The as Int cast throws on a null argument before the editor writes, so callers must pass a
     * value even though the type allows null.
     */
    override fun setUserId(userId: Int?) {
        val editor = authPrefs.edit()
        editor.putInt(SCPolicy.USER_ID.key, userId as Int)
        editor.apply()
    }

    override fun setCameraTimeout(timeInMillis: String?) {
        val editor = configPrefs.edit()
        editor.putString(SCPolicy.CAMERA_TIME_OUT.key, timeInMillis)
        editor.apply()
    }

    override fun getLastTimestamp(): String? {
        return authPrefs.getString(
            SCPolicy.USER_NAME.key,
            SCPolicy.USER_NAME.defaultValue.toString()
        )
    }

    override fun setUnitCountModeEnabled(isEnabled: Boolean) {
        val editor = configPrefs.edit()
        editor.putBoolean(SCPolicy.IS_UNIT_COUNT_MODE_ENABLED.key, isEnabled)
        editor.apply()
    }

    /**
     * Stored as a String, and getScannedItemCount reads it with getString, so any writer of this
     * key must also store a String.
     */
    override fun setScannedItemCount(count: String) {
        val editor = configPrefs.edit()
        editor.putString(SCPolicy.SCANNED_ITEM_COUNT.key, count)
        editor.apply()
    }

    /**
     * Reads the string that saveTransactions writes in the logs file. The "[]" fallback applies
     * only if getString returns null.
     */
    override fun getTransactions(): String {
        val value = logsPrefs.getString(
            SCPolicy.APP_LOG_TRANSACTIONS.key,
            SCPolicy.APP_LOG_TRANSACTIONS.defaultValue.toString()
        )
        return value ?: "[]"
    }

    /**
     * Reads SCANNER_LIBRARY, the int that setScannerLibrary writes.
     */
    override fun getScannerLibrary(): Int {
        return authPrefs.getInt(
            SCPolicy.SCANNER_LIBRARY.key,
            SCPolicy.SCANNER_LIBRARY.defaultValue as Int
        )
    }

    /**
     * The default is non-null, so the !! holds when USER_INPUT_TYPE is absent. setInputType writes
     * it.
     */
    override fun getInputType(): String {
        return configPrefs.getString(
            SCPolicy.USER_INPUT_TYPE.key,
            SCPolicy.USER_INPUT_TYPE.defaultValue.toString()
        )!!
    }

    override fun setCountQueueName(name: String?) {
        val editor = configPrefs.edit()
        editor.putString(SCPolicy.COUNT_QUEUE_NAME.key, name)
        editor.apply()
    }

    /**
     * setCountKey(null) removes the key, so this returns the default's text and the !! does not
     * fire.
     */
    override fun getCountKey(): String {
        return prefs.getString(
            SCPolicy.AWS_COUNT_KEY.key,
            SCPolicy.AWS_COUNT_KEY.defaultValue.toString()
        )!!
    }

    /**
     * Reads DISABLE_HAND_QUANTITY, the key setHandCountQuantity writes.
     */
    override fun getHandCountQuantity(): Int {
        return configPrefs.getInt(
            SCPolicy.DISABLE_HAND_QUANTITY.key,
            SCPolicy.DISABLE_HAND_QUANTITY.defaultValue as Int
        )
    }

    override fun setSkuSyncEnabled(enabled: Boolean) {
        val editor = configPrefs.edit()
        editor.putBoolean(SCPolicy.SKU_SYNC_ENABLED.key, enabled)
        editor.apply()
    }

    override fun setHandCountQuantity(handCountQuantity: Int) {
        val editor = configPrefs.edit()
        editor.putInt(SCPolicy.DISABLE_HAND_QUANTITY.key, handCountQuantity)
        editor.apply()
    }

    /**
     * Reads FORCE_INVENTORY_ENABLED from the main file, which setForceInventoryEnabled writes.
     */
    override fun isForceInventoryEnabled(): Boolean {
        return prefs.getBoolean(
            SCPolicy.FORCE_INVENTORY_ENABLED.key,
            SCPolicy.FORCE_INVENTORY_ENABLED.defaultValue as Boolean
        )
    }

    override fun isAuditPasscodeUnlocked(): Boolean {
        return configPrefs.getBoolean(
            SCPolicy.AUDIT_PASSCODE_UNLOCKED.key,
            SCPolicy.AUDIT_PASSCODE_UNLOCKED.defaultValue as Boolean
        )
    }

    /**
     * Returns the raw JSON text from setBarcodeJson without parsing it. A missing key gives the
     * default, which is cast as String.
     */
    override fun getBarcodeJson(): String {
        val value = configPrefs.getString(
            SCPolicy.BARCODE_MIN_MAX_JSON.key,
            SCPolicy.BARCODE_MIN_MAX_JSON.defaultValue as String
        )
        return value ?: "[]"
    }

    /**
     * Stores ButtonState.type as an int in the main file. getBuzzerState returns that int.
     */
    override fun setBuzzerState(state: SCAppConstants.ButtonState) {
        val editor = prefs.edit()
        editor.putInt(SCPolicy.BUZZER_STATE.key, state.type)
        editor.apply()
    }

    override fun setScannerQueueName(name: String?) {
        val editor = configPrefs.edit()
        editor.putString(SCPolicy.SCANNER_QUEUE_NAME.key, name)
        editor.apply()
    }

    /**
     * Returns the raw text from setMultiQuantityJson. It falls back to an empty JSON object, not
     * an array, when getString returns null.
     */
    override fun getMultiQuantityJson(): String {
        val environment = configPrefs.getString(
            SCPolicy.MULTI_QUANTITY_JSON.key,
            SCPolicy.MULTI_QUANTITY_JSON.defaultValue.toString()
        )
        return environment ?: "{}"
    }

    override fun getInputMinLength(): Int {
        return configPrefs.getInt(
            SCPolicy.USER_INPUT_MIN_LENGTH.key,
            SCPolicy.USER_INPUT_MIN_LENGTH.defaultValue as Int
        )
    }

    /**
     * Stores AdvancedAudit.type as a String. getAdvancedAuditType reads it with getString and
     * applies !!.
     */
    override fun setAdvancedAuditType(auditType: SCAppConstants.AdvancedAudit) {
        val editor = configPrefs.edit()
        editor.putString(SCPolicy.ADVANCED_AREA_AUDIT_TYPE.key, auditType.type)
        editor.apply()
    }

    override fun setBarcodeJson(json: String) {
        val editor = configPrefs.edit()
        editor.putString(SCPolicy.BARCODE_MIN_MAX_JSON.key, json)
        editor.apply()
    }

    override fun isModifyPasscodeEnabled(): Boolean {
        return configPrefs.getBoolean(
            SCPolicy.MODIFY_PASSCODE_ENABLED.key,
            SCPolicy.MODIFY_PASSCODE_ENABLED.defaultValue as Boolean
        )
    }

    override fun setMultiQuantityJson(multiQuantityJson: String) {
        val editor = configPrefs.edit()
        editor.putString(SCPolicy.MULTI_QUANTITY_JSON.key, multiQuantityJson)
        editor.apply()
    }

    override fun isUrovoEnabled(): Boolean {
        return authPrefs.getBoolean(
            SCPolicy.IS_UROVO_ENABLED.key,
            SCPolicy.IS_UROVO_ENABLED.defaultValue as Boolean
        )
    }

    /**
     * Reads the int that setHandCountFailure writes in the auth file.
     */
    override fun getHandCountFailure(): Int {
        return authPrefs.getInt(
            SCPolicy.HAND_COUNT_FAILURE.key,
            SCPolicy.HAND_COUNT_FAILURE.defaultValue as Int
        )
    }

    /**
     * Returns the InventoryStatus.status string that setInventoryStatus writes. The default is
     * cast as String before the call.
     */
    override fun getInventoryStatus(): String {
        return configPrefs.getString(
            SCPolicy.INVENTORY_STATUS.key,
            SCPolicy.INVENTORY_STATUS.defaultValue as String
        )!!
    }

    override fun setConsecutiveScan(consecutiveScan: Int) {
        val editor = configPrefs.edit()
        editor.putInt(SCPolicy.CONSECUTIVE_SCAN_LIMIT.key, consecutiveScan)
        editor.apply()
    }

    override fun setUnitCountPasscodeEnabled(enabled: Boolean) {
        val editor = configPrefs.edit()
        editor.putBoolean(SCPolicy.UNIT_COUNT_PASSCODE_ENABLED.key, enabled)
        editor.apply()
    }

    /**
     * Writes FAILED_HAND_COUNT_FLAG, which isFailedHandCount reads. It resets with the rest of the
     * config file.
     */
    override fun setFailedHandCount(failedHandCountFlag: Boolean) {
        val editor = configPrefs.edit()
        editor.putBoolean(SCPolicy.FAILED_HAND_COUNT_FLAG.key, failedHandCountFlag)
        editor.apply()
    }

    override fun isUnitCountModeVisible(): Boolean {
        return configPrefs.getBoolean(
            SCPolicy.IS_UNIT_COUNT_MODE_VISIBLE.key,
            SCPolicy.IS_UNIT_COUNT_MODE_VISIBLE.defaultValue as Boolean
        )
    }

    /**
     * A null desc removes COUNT_DESC from the main file.
     */
    override fun setDescription(desc: String?) {
        val editor = prefs.edit()
        editor.putString(SCPolicy.COUNT_DESC.key, desc)
        editor.apply()
    }

    override fun setUnitCountModeVisible(isVisible: Boolean) {
        val editor = configPrefs.edit()
        editor.putBoolean(SCPolicy.IS_UNIT_COUNT_MODE_VISIBLE.key, isVisible)
        editor.apply()
    }

    /**
     * Reads IS_MQ_DECIMAL_ROLL_UP_ENABLED, which setMqDecimalRollUpEnabled writes.
     */
    override fun isMqDecimalRollUpEnabled(): Boolean {
        return configPrefs.getBoolean(
            SCPolicy.IS_MQ_DECIMAL_ROLL_UP_ENABLED.key,
            SCPolicy.IS_MQ_DECIMAL_ROLL_UP_ENABLED.defaultValue as Boolean
        )
    }

    override fun isPartialValidationEnabled(): Boolean {
        return configPrefs.getBoolean(
            SCPolicy.PARTIAL_VALIDATION_ENABLED.key,
            SCPolicy.PARTIAL_VALIDATION_ENABLED.defaultValue as Boolean
        )
    }

    override fun isNumericSkuDataEnabled(): Boolean {
        return prefs.getBoolean(
            SCPolicy.IS_NUMERIC_SKU_DATA_ENABLED.key,
            SCPolicy.IS_NUMERIC_SKU_DATA_ENABLED.defaultValue as Boolean
        )
    }

    /**
     * Wipes the whole config file, the same as resetBatch. The main, auth, logs and walk-through
     * files are left as they are.
     */
    override fun clearSession() {
        configPrefs.edit().clear().apply()
    }

    /**
     * Reads NOT_ON_FILE_MODE_VISIBILITY, which setNotOnFileModeVisible writes.
     */
    override fun isNotOnFileModeVisible(): Boolean {
        return configPrefs.getBoolean(
            SCPolicy.NOT_ON_FILE_MODE_VISIBILITY.key,
            SCPolicy.NOT_ON_FILE_MODE_VISIBILITY.defaultValue as Boolean
        )
    }

    override fun getMaxQuantity(): Int {
        return configPrefs.getInt(
            SCPolicy.MQ_MAX_QUANTITY.key,
            SCPolicy.MQ_MAX_QUANTITY.defaultValue as Int
        )
    }

    /**
     * Stored in the auth file. A null token removes the key, and otherwise it stays until
     * clearPreferences.
     */
    override fun setRefreshToken(refreshToken: String?) {
        val editor = authPrefs.edit()
        editor.putString(SCPolicy.REFRESH_TOKEN.key, refreshToken)
        editor.apply()
    }

    /**
     * Reads BALANCE_PERCENTAGE, which setBalancePercent writes.
     */
    override fun getBalancePercent(): Int {
        return configPrefs.getInt(
            SCPolicy.BALANCE_PERCENTAGE.key,
            SCPolicy.BALANCE_PERCENTAGE.defaultValue as Int
        )
    }

    override fun setMaxBalancePercent(maximumBalancePercentage: Int) {
        val editor = configPrefs.edit()
        editor.putInt(SCPolicy.MAXIMUM_BALANCE_PERCENTAGE.key, maximumBalancePercentage)
        editor.apply()
    }

    override fun setLicense(license: String) {
        val editor = authPrefs.edit()
        editor.putString(SCPolicy.GALLERO_LICENSE_KEY.key, license)
        editor.apply()
    }

    /**
     * Stored verbatim, with no JSON check. getAdditionalDataJson returns it with an empty-object
     * fallback.
     */
    override fun setAdditionalDataJson(inofAdditionalDataJson: String) {
        val editor = configPrefs.edit()
        editor.putString(SCPolicy.IN_OF_ADDITIONAL_DATA_JSON.key, inofAdditionalDataJson)
        editor.apply()
    }

    /**
     * A null or empty map returns without writing, so the stored map stays. logout removes the
     * key, and getBarcodeCounts then returns null.
     */
    override fun setBarcodeCounts(barcodeMap: Map<SCBarcodeType, Int>?) {
        if (barcodeMap == null || barcodeMap.isEmpty()) return
        val gson = Gson()
        val editor = configPrefs.edit()
        editor.putString(SCPolicy.ALLOWED_BARCODE_MAP.key, gson.toJson(barcodeMap))
        editor.apply()
    }

    override fun isDarkModeEnabled(): Boolean {
        return wtPrefs.getBoolean(
            SCPolicy.DARK_MODE_ENABLED.key,
            SCPolicy.DARK_MODE_ENABLED.defaultValue as Boolean
        )
    }

    /**
     * getInt returns a primitive, so this never yields null. An absent key gives the SCPolicy
     * default.
     */
    override fun getUserId(): Int? {
        return authPrefs.getInt(
            SCPolicy.USER_ID.key,
            SCPolicy.USER_ID.defaultValue as Int
        )
    }

    /**
     * Writes SCAN_INTERVAL, the key that getScanInterval reads. A null argument removes it.
     */
    override fun setLastUpdated(timeInMillis: String?) {
        val editor = configPrefs.edit()
        editor.putString(SCPolicy.SCAN_INTERVAL.key, timeInMillis)
        editor.apply()
    }

    override fun isUpceConversionEnabled(): Boolean {
        return configPrefs.getBoolean(
            SCPolicy.IS_UPCE_CONVERSION_ENABLED.key,
            SCPolicy.IS_UPCE_CONVERSION_ENABLED.defaultValue as Boolean
        )
    }

    /**
     * Stores the SpecialQRCodeMode.mode int that getSpecialQrMode returns.
     */
    override fun setSpecialQrMode(state: SCAppConstants.SpecialQRCodeMode) {
        val editor = configPrefs.edit()
        editor.putInt(SCPolicy.SPL_QR_CODE_STATE.key, state.mode)
        editor.apply()
    }

    override fun setScanTypeJson(json: String) {
        val editor = configPrefs.edit()
        editor.putString(SCPolicy.SCAN_TYPE.key, json)
        editor.apply()
    }

    /**
     * Main-file int written by setCustomerId, so the config clears do not reset it.
     */
    override fun getCustomerId(): Int {
        return prefs.getInt(
            SCPolicy.CID.key,
            SCPolicy.CID.defaultValue as Int
        )
    }

    override fun getScannerQueueUrl(): String? {
        return configPrefs.getString(
            SCPolicy.SCANNER_QUEUE_URL.key,
            SCPolicy.SCANNER_QUEUE_URL.defaultValue.toString()
        )
    }

    /**
     * Removes only FIXTURE_DATA_FOR_LOGS from the main file. All other cached values stay.
     */
    override fun clearCache() {
        prefs.edit()
            .remove(SCPolicy.FIXTURE_DATA_FOR_LOGS.key)
            .apply()
    }

    override fun isAuditPasscodeEnabled(): Boolean {
        return configPrefs.getBoolean(
            SCPolicy.AUDIT_PASSCODE_ENABLED.key,
            SCPolicy.AUDIT_PASSCODE_ENABLED.defaultValue as Boolean
        )
    }

    override fun setSkuMutationToastDisplayDate(timeInMillis: Long) {
        val editor = configPrefs.edit()
        editor.putLong(SCPolicy.SKU_MUTATION_TOAST_DISPLAY_DATE.key, timeInMillis)
        editor.apply()
    }

    /**
     * Stores UserType.type in the auth file, which getUserType reads.
     */
    override fun setUserType(userType: SCAppConstants.UserType) {
        val editor = authPrefs.edit()
        editor.putInt(SCPolicy.AWS_USER_TYPE.key, userType.type)
        editor.apply()
    }

    override fun getAdvancedAuditType(): String {
        return configPrefs.getString(
            SCPolicy.ADVANCED_AREA_AUDIT_TYPE.key,
            SCPolicy.ADVANCED_AREA_AUDIT_TYPE.defaultValue.toString()
        )!!
    }

    override fun setNotOnFilePasscodeUnlocked(unlocked: Boolean) {
        val editor = configPrefs.edit()
        editor.putBoolean(SCPolicy.NOT_ON_FILE_PASSCODE_UNLOCKED.key, unlocked)
        editor.apply()
    }

    /**
     * putString with null is the same as remove, so FIXTURES_LIST disappears and getFixtures then
     * parses the default's string form.
     */
    override fun resetCounters() {
        val editor = prefs.edit()
        editor.putString(SCPolicy.FIXTURES_LIST.key, null)
        editor.apply()
    }

    override fun isAppUpdateRequested(): Boolean {
        return authPrefs.getBoolean(
            SCPolicy.APP_UPDATE_REQUESTED.key,
            SCPolicy.APP_UPDATE_REQUESTED.defaultValue as Boolean
        )
    }

    override fun isNotOnFileMode(): Boolean {
        return configPrefs.getBoolean(
            SCPolicy.NOT_ON_FILE_MODE.key,
            SCPolicy.NOT_ON_FILE_MODE.defaultValue as Boolean
        )
    }

    override fun isIncludeNofInOutputEnabled(): Boolean {
        return configPrefs.getBoolean(
            SCPolicy.INCLUDE_NOF_IN_OUTPUT_ENABLED.key,
            SCPolicy.INCLUDE_NOF_IN_OUTPUT_ENABLED.defaultValue as Boolean
        )
    }

    /**
     * Kept in the walk-through file, so the locale choice survives every clearing method here.
     */
    override fun setLanguageCode(languageCode: String) {
        val editor = wtPrefs.edit()
        editor.putString(SCPolicy.APP_LOCALE.key, languageCode)
        editor.apply()
    }

    override fun setNotOnFileModeVisible(enabled: Boolean) {
        val editor = configPrefs.edit()
        editor.putBoolean(SCPolicy.NOT_ON_FILE_MODE_VISIBILITY.key, enabled)
        editor.apply()
    }

    /**
     * Reads the locale that setLanguageCode writes. The default is non-null, so the !! holds when
     * the key is absent.
     */
    override fun getLanguageCode(): String {
        return wtPrefs.getString(
            SCPolicy.APP_LOCALE.key,
            SCPolicy.APP_LOCALE.defaultValue.toString()
        )!!
    }

    override fun setNotOnFileMode(enabled: Boolean) {
        val editor = configPrefs.edit()
        editor.putBoolean(SCPolicy.NOT_ON_FILE_MODE.key, enabled)
        editor.apply()
    }

    /**
     * Removes only ALLOWED_BARCODE_MAP from the config file. Auth values such as tokens, email and
     * user id stay until clearPreferences.
     */
    override fun logout() {
        val editor = configPrefs.edit()
        editor.putString(SCPolicy.ALLOWED_BARCODE_MAP.key, null)
        editor.apply()
    }

    override fun setBarcodeNumeric(isBarcodeNumeric: Boolean) {
        val editor = configPrefs.edit()
        editor.putBoolean(SCPolicy.IS_BARCODE_NUMERIC.key, isBarcodeNumeric)
        editor.apply()
    }

    override fun isFailedHandCount(): Boolean {
        return configPrefs.getBoolean(
            SCPolicy.FAILED_HAND_COUNT_FLAG.key,
            SCPolicy.FAILED_HAND_COUNT_FLAG.defaultValue as Boolean
        )
    }

    override fun setUnitCountPasscodeUnlocked(unlocked: Boolean) {
        val editor = configPrefs.edit()
        editor.putBoolean(SCPolicy.UNIT_COUNT_PASSCODE_UNLOCKED.key, unlocked)
        editor.apply()
    }

    /**
     * A null email removes USER_EMAIL, and getEmail then returns the default's text.
     */
    override fun setEmail(email: String?) {
        val editor = authPrefs.edit()
        editor.putString(SCPolicy.USER_EMAIL.key, email)
        editor.apply()
    }

    override fun setBalancePercent(percent: Int) {
        val editor = configPrefs.edit()
        editor.putInt(SCPolicy.BALANCE_PERCENTAGE.key, percent)
        editor.apply()
    }

    /**
     * Auth-file value written by setIdToken. setIdToken(null) removes it, so this returns the
     * default's string form.
     */
    override fun getIdToken(): String? {
        return authPrefs.getString(
            SCPolicy.ID_TOKEN.key,
            SCPolicy.ID_TOKEN.defaultValue.toString()
        )
    }

    /**
     * Returns the raw JSON from setAdditionalDataJson. The empty-object fallback applies only if
     * getString returns null.
     */
    override fun getAdditionalDataJson(): String {
        val json = configPrefs.getString(
            SCPolicy.IN_OF_ADDITIONAL_DATA_JSON.key,
            SCPolicy.IN_OF_ADDITIONAL_DATA_JSON.defaultValue.toString()
        )
        return json ?: "{}"
    }

    /**
     * Kept in the main file, so it survives resetBatch and clearSession.
     */
    override fun setCustomerId(cid: Int) {
        val editor = prefs.edit()
        editor.putInt(SCPolicy.CID.key, cid)
        editor.apply()
    }

    /**
     * Stores InventoryStatus.status, the String that getInventoryStatus returns.
     */
    override fun setInventoryStatus(inventoryStatus: SCAppConstants.InventoryStatus) {
        val editor = configPrefs.edit()
        editor.putString(SCPolicy.INVENTORY_STATUS.key, inventoryStatus.status)
        editor.apply()
    }

    /**
     * Auth-file int, which getVersionCode reads with the SCPolicy default.
     */
    override fun setVersionCode(vCode: Int) {
        val editor = authPrefs.edit()
        editor.putInt(SCPolicy.APP_VERSION_CODE.key, vCode)
        editor.apply()
    }

    override fun isMultiQuantityPasscodeUnlocked(): Boolean {
        return configPrefs.getBoolean(
            SCPolicy.MULTI_QUANTITY_PASSCODE_UNLOCKED.key,
            SCPolicy.MULTI_QUANTITY_PASSCODE_UNLOCKED.defaultValue as Boolean
        )
    }

    override fun setUserName(userName: String?) {
        val editor = authPrefs.edit()
        editor.putString(SCPolicy.USER_NAME.key, userName)
        editor.apply()
    }

    /**
     * Stores LoggedInMode.type in the auth file, which getLoggedInMode returns.
     */
    override fun setLoggedInMode(mode: SCAppConstants.LoggedInMode) {
        val editor = authPrefs.edit()
        editor.putInt(SCPolicy.USER_LOGGED_IN_MODE.key, mode.type)
        editor.apply()
    }

    override fun setModifyPasscodeEnabled(enabled: Boolean) {
        val editor = configPrefs.edit()
        editor.putBoolean(SCPolicy.MODIFY_PASSCODE_ENABLED.key, enabled)
        editor.apply()
    }

    /**
     * Removes only TRANS_LIST_IN_BUCKET from the main file. getPendingModels then parses the
     * default's string form.
     */
    override fun clearAll() {
        val editor = prefs.edit()
        editor.putString(SCPolicy.TRANS_LIST_IN_BUCKET.key, null)
        editor.apply()
    }

    /**
     * Reads VIBRATION_STATE from the main file, the ButtonState.type that setVibrationState
     * stores.
     */
    override fun getVibrationState(): Int {
        return prefs.getInt(
            SCPolicy.VIBRATION_STATE.key,
            SCPolicy.BUZZER_STATE.defaultValue as Int
        )
    }

    override fun setScanBarcodeAndSku(scanBarcodeAndSku: Boolean) {
        val editor = configPrefs.edit()
        editor.putBoolean(SCPolicy.SCAN_BARCODE_AND_SKU.key, scanBarcodeAndSku)
        editor.apply()
    }

    override fun setCustomerName(name: String) {
        val editor = configPrefs.edit()
        editor.putString(SCPolicy.CUSTOMER_NAME.key, name)
        editor.apply()
    }

    override fun setCompanyName(name: String?) {
        val editor = prefs.edit()
        editor.putString(SCPolicy.COMPANY_NAME.key, name)
        editor.apply()
    }

    override fun setMqDecimalRollUpEnabled(isEnabled: Boolean) {
        val editor = configPrefs.edit()
        editor.putBoolean(SCPolicy.IS_MQ_DECIMAL_ROLL_UP_ENABLED.key, isEnabled)
        editor.apply()
    }

    /**
     * Looks in the same file that putPreference chose for this key. An empty key, or a key with no
     * stored value, gives null. Because only a Class is passed, generic type parameters are lost:
     * a stored list comes back with Gson's own map objects as elements, not typed objects.
     */
    override fun <T> getPreference(prefKey: String, classType: Class<T>): T? {
        if (!TextUtils.isEmpty(prefKey)) {
            val data: String?
            if (SCPolicy.FIXTURE_STREAM_DATA.key == prefKey) {
                // The null default means an absent key skips parsing and returns null.
                data = logsPrefs.getString(prefKey, null)
            } else {
                data = prefs.getString(prefKey, null)
            }

            val gson = Gson()
            if (data != null) {
                // A malformed stored string throws JsonSyntaxException out of this call. Each call
                // builds a new object from the JSON, not the instance that was stored.
                return gson.fromJson(data, classType)
            }
        }
        return null
    }

    /**
     * Main-file flag, so the config clears leave it set.
     */
    override fun setForceInventoryEnabled(state: Boolean) {
        val editor = prefs.edit()
        editor.putBoolean(SCPolicy.FORCE_INVENTORY_ENABLED.key, state)
        editor.apply()
    }

    override fun isBarcodeNumeric(): Boolean {
        return configPrefs.getBoolean(
            SCPolicy.IS_BARCODE_NUMERIC.key,
            SCPolicy.IS_BARCODE_NUMERIC.defaultValue as Boolean
        )
    }

    /**
     * Writes MQ_MAX_QUANTITY, which getMaxQuantity reads.
     */
    override fun setMaxQuantity(quantity: Int) {
        val editor = configPrefs.edit()
        editor.putInt(SCPolicy.MQ_MAX_QUANTITY.key, quantity)
        editor.apply()
    }

    override fun setBalancedHandCountEnabled(enabled: Boolean) {
        val editor = configPrefs.edit()
        editor.putBoolean(SCPolicy.BALANCED_HANDCOUNT_ENABLED.key, enabled)
        editor.apply()
    }

    /**
     * Reads the int that setVersionCode writes.
     */
    override fun getVersionCode(): Int {
        return authPrefs.getInt(
            SCPolicy.APP_VERSION_CODE.key,
            SCPolicy.APP_VERSION_CODE.defaultValue as Int
        )
    }

    /**
     * Reads CUSTOMER_NAME, which setCustomerName writes. The !! throws if getString yields null.
     */
    override fun getCustomerName(): String {
        return configPrefs.getString(
            SCPolicy.CUSTOMER_NAME.key,
            SCPolicy.CUSTOMER_NAME.defaultValue.toString()
        )!!
    }

    /**
     * SCAN_INTERVAL is written by setLastUpdated, and a null there removes the key, so this
     * returns the default's string form.
     */
    override fun getScanInterval(): String? {
        return configPrefs.getString(
            SCPolicy.SCAN_INTERVAL.key,
            SCPolicy.SCAN_INTERVAL.defaultValue.toString()
        )
    }

    override fun setIdToken(idToken: String?) {
        val editor = authPrefs.edit()
        editor.putString(SCPolicy.ID_TOKEN.key, idToken)
        editor.apply()
    }

    /**
     * Returns the Long that setCountTime stored, or the SCPolicy default if it was never written
     * or the config file was cleared.
     */
    override fun getCountTime(): Long {
        return configPrefs.getLong(
            SCPolicy.COUNT_START_DATE_IN_MILLIS.key,
            SCPolicy.COUNT_START_DATE_IN_MILLIS.defaultValue as Long
        )
    }

    /**
     * Reads the auth-file flag that setUsingScanner writes.
     */
    override fun isUsingScanner(): Boolean {
        return authPrefs.getBoolean(
            SCPolicy.B_USING_SCANNER.key,
            SCPolicy.B_USING_SCANNER.defaultValue as Boolean
        )
    }

    /**
     * Stored verbatim, with no JSON check. getItemFlagging returns it with an empty-array
     * fallback.
     */
    override fun setItemFlagging(json: String) {
        val editor = configPrefs.edit()
        editor.putString(SCPolicy.ITEM_FLAGGING.key, json)
        editor.apply()
    }

    /**
     * Stores ButtonState.type in the main file under VIBRATION_STATE.
     */
    override fun setVibrationState(state: SCAppConstants.ButtonState) {
        val editor = prefs.edit()
        editor.putInt(SCPolicy.VIBRATION_STATE.key, state.type)
        editor.apply()
    }

    /**
     * Replaces the whole APP_LOG_TRANSACTIONS string in the logs file rather than appending to it.
     * getTransactions returns the last value saved.
     */
    override fun saveTransactions(transactions: String) {
        val editor = logsPrefs.edit()
        editor.putString(SCPolicy.APP_LOG_TRANSACTIONS.key, transactions)
        editor.apply()
    }

    /**
     * Reads UNIT_COUNT_PASSCODE_UNLOCKED, which setUnitCountPasscodeUnlocked writes.
     */
    override fun isUnitCountPasscodeUnlocked(): Boolean {
        return configPrefs.getBoolean(
            SCPolicy.UNIT_COUNT_PASSCODE_UNLOCKED.key,
            SCPolicy.UNIT_COUNT_PASSCODE_UNLOCKED.defaultValue as Boolean
        )
    }

    /**
     * Writes the flag that isIncludeNofInOutputEnabled reads.
     */
    override fun setIncludeNofInOutputEnabled(enabled: Boolean) {
        val editor = configPrefs.edit()
        editor.putBoolean(SCPolicy.INCLUDE_NOF_IN_OUTPUT_ENABLED.key, enabled)
        editor.apply()
    }

    /**
     * A null storeId removes STORE_ID from the main file, and getStoreId then returns the
     * default's text.
     */
    override fun setStoreId(storeId: String?) {
        val editor = prefs.edit()
        editor.putString(SCPolicy.STORE_ID.key, storeId)
        editor.apply()
    }
}
