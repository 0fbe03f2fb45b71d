/*
 * Keeps the app's data in the default Realm: SKU catalog rows loaded from zipped JSON batches,
 * audit counts built from scans or a server response, S3 metadata and pending-download rows, and
 * queued SQS messages. Zip batches go from uploadFiles to processFile on one background thread,
 * which reads the batch size from the file name, sets the numeric-SKU preference from the first
 * JSON object, bulk-inserts the rows and posts a result callback to the main looper. Barcode
 * lookups go from findSku to lookUpSku to the query helpers, reshaping the scanned value first and
 * then trying the barcode column before the SKU column. Realm access goes through
 * Realm.getDefaultInstance() wrapped in use, so each instance is closed on the thread that opened
 * it, and results leave as detached copies made with copyFromRealm.
 */
package io.peldatia.android.services.local

import android.content.Context
import android.os.Handler
import android.util.JsonReader
import android.util.Log
import com.amazonaws.services.s3.model.S3ObjectSummary
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import io.peldatia.android.modules.scanitem.model.SCScanItemsEntity
import io.peldatia.android.services.preferences.ISCPreferenceHelper
import io.peldatia.android.services.preferences.SCBarcodeType
import io.peldatia.android.services.preferences.SCPreferenceHelper
import io.peldatia.android.services.remote.ISCStorageResponse
import io.peldatia.android.services.remote.TransactionModel
import io.peldatia.android.utils.CommonUtils
import io.peldatia.android.utils.SCAppConstants
import io.realm.Case
import io.realm.Realm
import io.realm.RealmResults
import java.io.File
import java.io.InputStream
import java.io.InputStreamReader
import java.net.URLDecoder
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import javax.inject.Inject
import javax.inject.Singleton

/**
 * One injected instance; context may be null, in which case the preference helper is never created
 * and processFile has no main-thread handler, so its callbacks are never posted.
 */
@Singleton
class SCStorage @Inject constructor(
	private val context: Context?
) : ISCStorage {
	companion object {
		/** The path of the last still image the camera took; the scan-items screen shows it. */
		var lastCapturedImagePath = ""
	}

	private val tag = SCStorage::class.java.simpleName
	private val prefKeyOne = SCAppConstants.prefName
	private val prefKeyTwo = SCAppConstants.walkthroughPrefName
	private val prefKeyThree = SCAppConstants.configPrefName
	private val prefKeyFour = SCAppConstants.authPrefName
	private val prefKeyFive = SCAppConstants.logPrefName
	/**
	 * Set in init only when context is non-null; readNumericFlags is its sole user here and
	 * catches any exception it throws.
	 */
	private lateinit var mPref: ISCPreferenceHelper

	init {
		if (null != context) mPref = SCPreferenceHelper(
			context, prefKeyOne, prefKeyTwo,
			prefKeyThree, prefKeyFour, prefKeyFive
		)
	}

	/**
	 * Runs the same zip import as a processFile step, but synchronously on the caller's thread and
	 * with no callback; on success finishBatchFile records the batch and deletes the zip from
	 * disk.
	 */
	override fun deleteFile(file: File) {
		bulkInsertSkus(file)
	}

	/**
	 * Opens and closes its own Realm instance, so processFile's before and after counts see
	 * committed data only.
	 */
	fun countSkus(): Int {
		return Realm.getDefaultInstance().use { realmInstance->
			realmInstance.where(SCSkusDB::class.java)
				.findAll().size
		}
	}

	/**
	 * All files go through one new thread in list order, so imports never overlap; isLastFile is
	 * true for the final index only, and an empty list starts a thread that does nothing.
	 */
	override fun uploadFiles(fileList: List<File>, callback: ISCStorageResponse?) {
		val thread = Thread {
			for (i in fileList.indices) {
				val currentFile = fileList[i]
				val isLastFile = i == fileList.size - 1
				processFile(currentFile, callback, isLastFile)
			}
		}
		thread.start()
	}



	/**
	 * Either list being null or empty counts as unequal, so two empty lists compare false. Sorting
	 * both by value and then comparing key and value pairwise ignores order and version:
	 * [(b,k2),(a,k1)] equals [(a,k1),(b,k2)].
	 */
	private fun areSCSkusMetadataListsEqual(list1: List<SCSkusMetadata>?, list2: List<SCSkusMetadata>?): Boolean {

		if (list1.isNullOrEmpty() || list2.isNullOrEmpty()) return false

		val sortedList1 = list1.sortedBy { it.readMetadataValue() }
		val sortedList2 = list2.sortedBy { it.readMetadataValue() }

		if (sortedList1.size != sortedList2.size) return false

		return sortedList1.zip(sortedList2).all { (item1, item2) ->
			item1.readMetadataKey() == item2.readMetadataKey() &&
					item1.readMetadataValue() == item2.readMetadataValue()
		}
	}

	/**
	 * Maps each S3 summary to an unmanaged metadata row with the bucket name as key, the object
	 * key as value and version 0; null input gives null, which the comparison treats as unequal.
	 */
	private fun toSkusMetadataList(s3ObjectSummaries: List<S3ObjectSummary>?): List<SCSkusMetadata>? {

		if (s3ObjectSummaries == null) {
			return null
		}

		return s3ObjectSummaries.map { summary ->
			SCSkusMetadata().apply {
				writeMetadataKey(summary.bucketName)
				writeMetadataValue(summary.key)
				writeVersion(0)
			}
		}
	}

	/**
	 * True when the summed audit_count and org_count totals match and each row's count equals its
	 * item count. An empty table sums to 0.0 on both sides, and all over no rows is true, so it
	 * reports a match.
	 */
	override fun auditCountsMatch(): Boolean {

		if (getFreeSpace() != getUsedSpace()) return false

		return Realm.getDefaultInstance().use { realmInstance ->
			realmInstance.where(SCAuditCountDB::class.java)
				.findAll()
				.all { it.getCount() == it.getItemCount() }
		}
	}

	/**
	 * Each call inserts a new row; setS3Location later removes every row that matches the pair.
	 */
	override fun markDownloadPending(bucketName: String, s3Key: String) {

		Realm.getDefaultInstance()?.use { realmInstance ->
			realmInstance.executeTransaction {
				val pending = SCSkuPendingDownload().apply {
					writeSku(bucketName)
					writeS3Key(s3Key)
				}
				it.insert(pending)
			}
		}
	}

	/**
	 * Case-insensitive match on both fields of the metadata rows that recordSqsProgress writes; it
	 * also returns false when no Realm instance is returned.
	 */
	override fun isSkuFileStored(bucketName: String, s3Key: String): Boolean {

		return Realm.getDefaultInstance()?.use { realmInstance ->

			val queryCount = realmInstance.where(SCSkusMetadata::class.java)
				?.equalTo("bucketName", bucketName, Case.INSENSITIVE)
				?.equalTo("s3Key", s3Key, Case.INSENSITIVE)
				?.findFirst()

			queryCount != null
		} ?: false
	}

	/**
	 * Wipes four tables in one transaction, so audit counts, pending downloads, SKU rows and
	 * metadata either all go or none do.
	 */
	override fun clearPendingDownloads() {
		Realm.getDefaultInstance()?.use { realmInstance ->
			realmInstance.executeTransaction {
				it.delete(SCAuditCountDB::class.java)
				it.delete(SCSkuPendingDownload::class.java)
				it.delete(SCSkusDB::class.java)
				it.delete(SCSkusMetadata::class.java)
			}
		}
	}

	/**
	 * Null or blank arguments skip the delete. Otherwise every pending-download row that matches
	 * both values, ignoring case, is removed; finishBatchFile calls this after recording a batch.
	 */
	override fun setS3Location(bucketName: String?, s3Key: String?) {
		if (bucketName.isNullOrBlank() || s3Key.isNullOrBlank()) return
		Realm.getDefaultInstance()?.use { realmInstance ->
			realmInstance.executeTransaction {
				it.where(SCSkuPendingDownload::class.java)
					.equalTo("bucketName", bucketName, Case.INSENSITIVE)
					.equalTo("s3Key", s3Key, Case.INSENSITIVE)
					.findAll().deleteAllFromRealm()
			}
		}
	}

	/**
	 * The return inside use leaves the method directly, and use still closes the instance first;
	 * the rows are detached copies, so callers can read them after the close.
	 */
	override fun getPendingDownloads(): List<SCSkuPendingDownload>? {
		return Realm.getDefaultInstance().use { realmInstance ->

			val queryCount = realmInstance.where(SCSkuPendingDownload::class.java)
				?.findAll()

			return if (queryCount == null) {
				null
			} else {
				realmInstance.copyFromRealm(queryCount)
			}
		}
	}

	/**
	 * Returns detached copies; any exception is printed and turns into null.
	 */
	override fun getQueuedMessages(): List<SCSQSDB>? {
			try {
				return Realm.getDefaultInstance().use { realmInstance->
					realmInstance.where(SCSQSDB::class.java).findAll()
						?.let { realmInstance.copyFromRealm(it) }
				}

			} catch (ex: Exception) {
				ex.printStackTrace()
			}
			return null
		}

	/**
	 * Counts the distinct fixture ids across queued messages and skips null ids, so messages with
	 * ids a, a and b give 2. A message that fails to parse ends the loop, and the ids gathered up
	 * to that point are counted.
	 */
	override fun getPendingCount(): Int {
			val gson = GsonBuilder().create()
			val transactionUUIDS = ArrayList<String?>()
			try {
				val sqSs = getQueuedMessages()
				if (null != sqSs) {
					for (sqs in sqSs) {
						// The receipt handle field holds the message JSON, because addSqs writes
						// the message there.
						val txModel = gson.fromJson("${sqs.readReceiptHandle()}", TransactionModel::class.java)
						if (!transactionUUIDS.contains(txModel.data?.fixtureid)) {
							txModel.data?.fixtureid?.let { transactionUUIDS.add(it) }
						}
					}
				}
			} catch (ex: Exception) {
				ex.printStackTrace()
			}
			return transactionUUIDS.size
		}


	/**
	 * Reads only the first object of the top-level array, checking key names and skipping every
	 * value, and sets the numeric-SKU preference to true only when both numeric keys appear. It
	 * opens its own stream on the entry, so the caller's import stream stays at its start.
	 */
	private fun readNumericFlags(zipFile: ZipFile, zipEntry: ZipEntry) {
		try {
			zipFile.getInputStream(zipEntry).use { inputStream ->
				JsonReader(InputStreamReader(inputStream)).use { reader ->
					if (!reader.hasNext()) {
						return
					}
					var hasBarcodeKey = false
					var hasSkuKey = false
					reader.beginArray()
					reader.beginObject()
					while (reader.hasNext()) {
						when (reader.nextName()) {
							"NumericBarcodeData" -> {
								hasBarcodeKey = true
								reader.skipValue()
							}
							"NumericSKU" -> {
								hasSkuKey = true
								reader.skipValue()
							}
							else -> reader.skipValue()
						}
					}
					// Written before endObject and endArray; endArray throws when the array holds
					// more objects, and because the flag is saved first it survives that, while
					// the catch below swallows the error.
					mPref.setNumericSkuDataEnabled(hasBarcodeKey && hasSkuKey)
					reader.endObject()
					reader.endArray()
				}
			}
		} catch (ex: Exception) {
			ex.printStackTrace()
		}
	}

	/**
	 * Expects a name shaped prefix_count, so skus_500 gives 500. A name with no underscore, or
	 * with a non-numeric second part, throws inside the try and returns null; anything after a
	 * second underscore is ignored.
	 */
	private fun parseBatchCount(fileNameWithOutExt: String): Int? {

		try {
			val parts = fileNameWithOutExt.split("_")
			if (parts.isNotEmpty()) {
				return parts[1].toInt()
			}
		} catch (ex: Exception) {
			ex.printStackTrace()
		}
		return null
	}

	/**
	 * The import path used by deleteFile. The zip should hold one entry named like the zip minus
	 * its extension, such as skus_500.json inside skus_500.json.zip, and the batch count comes
	 * from that entry name minus its own extension.
	 */
	private fun bulkInsertSkus(file: File) {

		var inputStream: InputStream? = null
		var openedZipFile: ZipFile? = null

		try {
			Realm.getDefaultInstance().use { realmInstance->
				val zipFile = ZipFile(file)
				openedZipFile = zipFile
				val zipEntry = zipFile.getEntry(file.nameWithoutExtension)
				val batchCount = parseBatchCount(File(file.nameWithoutExtension).nameWithoutExtension)
				readNumericFlags(zipFile, zipEntry)
				inputStream = zipFile.getInputStream(zipEntry)

				// This return leaves bulkInsertSkus from inside the inline use block; no rows are
				// inserted, and the finally below still closes the stream and the zip.
				if (inputStream == null || batchCount == null) {
					return
				}

				// createAllFromJson reads the stream as a JSON array of SKU rows; a parse failure
				// aborts the transaction, so no partial batch is committed.
				realmInstance?.executeTransaction {
					it.createAllFromJson(SCSkusDB::class.java, inputStream)
				}
				finishBatchFile(file, batchCount)
			}
		} catch (ex: Exception) {
			ex.printStackTrace()
			Log.d(tag + " BULK-SKU-INSERT::", Unit.toString())
		} finally {
			inputStream?.close()
			openedZipFile?.close()
		}
	}

	/**
	 * Imports one zip and reports on the main thread: onRecordsStored when the SKU table grew by
	 * exactly the batch count, otherwise onFilesStored with isLastFile. Unlike bulkInsertSkus, it
	 * leaves the zip file and the metadata untouched.
	 */
	private fun processFile(file: File, callback: ISCStorageResponse?, isLastFile: Boolean) {

		val handler = context?.mainLooper?.let { Handler(it) }

		// Assigned on every branch, the catch included, so the post at the end always has a
		// runnable; a null handler means nothing is posted.
		var runnableCode: Runnable
		var inputStream: InputStream? = null
		var openedZipFile: ZipFile? = null

		try {

			// Taken before the insert so the growth can be checked: for a batch of 500 over 1,200
			// existing rows, success needs exactly 1,700 afterward.
			val countBefore = countSkus()

			Realm.getDefaultInstance().use { realmInstance->
				val zipFile = ZipFile(file)
				openedZipFile = zipFile
				val zipEntry = zipFile.getEntry(file.nameWithoutExtension)
				inputStream = zipFile.getInputStream(zipEntry)

				readNumericFlags(zipFile, zipEntry)

				val batchCount = parseBatchCount(File(file.nameWithoutExtension).nameWithoutExtension)
				val currentInputStream = inputStream

				if (currentInputStream != null && batchCount != null) {

					realmInstance?.executeTransaction {
						it.createAllFromJson(SCSkusDB::class.java, currentInputStream)
					}

					val resultCount = countSkus()

					if (resultCount == (countBefore + batchCount)) {
						runnableCode = Runnable {
							callback?.onRecordsStored(file, batchCount)
							Log.d(tag + " BULK-SKU-INSERT:", "success: " + file.name + " , records: " + resultCount)
						}
					} else {
						runnableCode = Runnable {
							callback?.onFilesStored(file, isLastFile)
							Log.d(tag + " BULK-SKU-INSERT::", "failure")
						}
					}
				} else {
					runnableCode = Runnable {
						callback?.onFilesStored(file, isLastFile)
						Log.d(tag + " BULK-SKU-INSERT:::", "wrong data")
					}
				}
			}
		} catch (ex: Exception) {
			runnableCode = Runnable {
				callback?.onFilesStored(file, isLastFile)
				ex.printStackTrace()
				Log.d(tag + " BULK-SKU-INSERT::", Unit.toString())
			}
		} finally {
			inputStream?.close()
			openedZipFile?.close()
		}

		// Posted after the finally has closed the zip, so callbacks run once the file handle is
		// released.
		handler?.post(runnableCode)
	}

	/**
	 * Records the batch as a metadata row (a fixed bucket name, the absolute path and the record
	 * count), clears any pending-download row for that same pair, then deletes the file; a file
	 * that is already gone leads to no action.
	 */
	private fun finishBatchFile(
		destFile: File,
		recordsInFile: Int
	) {

        if (!destFile.exists()) return
        val absolutePath = destFile.absolutePath

        recordSqsProgress("batch-sku-files", absolutePath, recordsInFile)

        setS3Location("batch-sku-files", absolutePath)

        destFile.delete()
    }


	/**
	 * Removes pending-download rows only; metadata and SKU rows stay.
	 */
	override fun clearCache() {
		Realm.getDefaultInstance()?.use { realmInstance->
			realmInstance.executeTransaction {
				it.where(SCSkuPendingDownload::class.java).findAll().deleteAllFromRealm()
			}
		}
	}

	/**
	 * Removes every metadata row, which makes the next saveSkuList comparison report a difference.
	 */
	override fun clearQueue() {
		Realm.getDefaultInstance()?.use { it.executeTransaction {
			it.where(SCSkusMetadata::class.java).findAll().deleteAllFromRealm()
		} }
	}

	override fun clearSkus() {
		Realm.getDefaultInstance()?.use {realmInstance -> realmInstance.executeTransaction {
			it.where(SCSkusDB::class.java).findAll().deleteAllFromRealm()
		} }
	}

	/**
	 * Deletes every table in the default Realm, audit counts and queued messages included, not
	 * only the SKU rows.
	 */
	override fun deleteAllSkus() {
		Realm.getDefaultInstance()?.use { realmInstance -> realmInstance.executeTransaction {
			it.deleteAll()
		} }
	}

	/**
	 * Sums audit_count over all audit rows and passes the total through CommonUtils.formatDecimal
	 * and back to Double; a null sum falls back to 0.0.
	 */
	override fun getFreeSpace(): Double = Realm.getDefaultInstance().use { realmInstance ->
		realmInstance.where(SCAuditCountDB::class.java)
			.findAll()
			?.sum("audit_count")
			?.let { CommonUtils.formatDecimal(it.toDouble()).toDouble() }
			?: 0.0
	}

	/**
	 * Same as getFreeSpace but over org_count; auditCountsMatch compares the two totals.
	 */
	override fun getUsedSpace(): Double = Realm.getDefaultInstance().use { realmInstance ->
			realmInstance.where(SCAuditCountDB::class.java)
				.findAll()
				?.sum("org_count")
				?.let { CommonUtils.formatDecimal(it.toDouble()).toDouble() }
				?: 0.0
		}

	/**
	 * Returns true when the S3 listing differs from the stored metadata by key and value, and also
	 * when either side is null or empty.
	 */
	override fun saveSkuList(skuList: List<S3ObjectSummary>?): Boolean {

		val list = toSkusMetadataList(skuList)
		val before = Realm.getDefaultInstance().use { it?.where(SCSkusMetadata::class.java)?.findAll()?.let { results->
			it.copyFromRealm(results)
		}}

		val areEqual = areSCSkusMetadataListsEqual(before, list)

		return !areEqual
	}

	/**
	 * Runs on the caller's thread with one transaction per entry, in list order; onComplete fires
	 * once, after the last entry, and never for an empty list.
	 */
	override fun saveAudit(auditList: List<SCScanItemsEntity>, l: ISCAuditCountComplete?) {
		for (i in auditList.indices) {
			val isLastAudit = i == auditList.size - 1
			insertAuditEntry(auditList[i], isLastAudit, l)
		}
	}

	/**
	 * Runs inside the caller's transaction. An existing row for the SKU, matched ignoring case,
	 * that has a non-null count gets the scanned item count added, and the entry's itemCount must
	 * be non-null on that path. Otherwise a new row takes the next id: 8 when the max id is 7, and
	 * 1 on an empty table, where max is null.
	 */
	private fun upsertAuditCount(scanEntry: SCScanItemsEntity, realmInstance: Realm) {
		val local = realmInstance.where(SCAuditCountDB::class.java)
			.equalTo("SKU", scanEntry.sku, Case.INSENSITIVE)
			.findFirst() as SCAuditCountDB?

		if (local != null && local.getCount() != null) {
			local.setItemCount(local.getItemCount()?.plus(scanEntry.itemCount?.toDouble()!!))
			realmInstance.insertOrUpdate(local)
		} else {
			val lastCount = realmInstance.where(SCAuditCountDB::class.java)
				.max("id")
			val nextId = 1 + (lastCount?.toInt() ?: 0)
			val audit = SCAuditCountDB(
				nextId,
				scanEntry.description,
				"",
				0.0,
				scanEntry.sku,
				scanEntry.barcode,
				scanEntry.itemCount?.toDouble()
			)
			realmInstance.insertOrUpdate(audit)
		}
	}

	private fun insertAuditEntry(scanEntry: SCScanItemsEntity, isLastAudit: Boolean, l: ISCAuditCountComplete?) {
		Realm.getDefaultInstance().use { realmInstance->
			realmInstance?.executeTransaction {
				upsertAuditCount(scanEntry, it)
			}

			// Called after the transaction commits, so the listener sees every entry stored.
			if (isLastAudit && null != l) l.onComplete()
		}
	}

	/**
	 * Null both for a missing result and for an empty table, so callers never get an empty list.
	 */
	override fun getAuditCounts(): List<SCAuditCountDB>? {
			return Realm.getDefaultInstance().use { realmInstance->
				val result = realmInstance
					.where(SCAuditCountDB::class.java)
					?.findAll();
				if (null == result || result.isEmpty()) null
				else realmInstance.copyFromRealm(result)
			}
		}

	override fun clearAuditCounts() {
		Realm.getDefaultInstance()?.use {realmInstance -> realmInstance.executeTransaction {
			it.where(SCAuditCountDB::class.java).findAll().deleteAllFromRealm()
		} }
	}

	/**
	 * Runs on its own thread, so the caller returns at once; with deleteBeforeUpdate the clear
	 * commits in its own transaction before the new rows are written. Parse errors, a null count
	 * among them, end the thread's work after the stack trace is printed.
	 */
	override fun saveResponse(responseInJsonStr: String, deleteBeforeUpdate: Boolean) {
		Thread {
			try {
				if (deleteBeforeUpdate) clearAuditCounts()
				val gson = Gson()
				val listType = object : TypeToken<List<SCAuditCountDB>>() {}.type
				val parsedCounts: List<SCAuditCountDB> = gson.fromJson(responseInJsonStr, listType)
				// Merge entries of the same SKU into one, summing their counts
				val resultList = parsedCounts.groupBy { it.getSKU() }.map { (_, entries) ->
					entries.first().copy(count = entries.sumOf { it.getCount()!! })
				}
				// createOrUpdateAllFromJson upserts by primary key, so merged rows replace stored
				// rows that share a key; by this point entries A:2 and A:3 have become one A:5 row
				// carrying the first entry's other fields.
				Realm.getDefaultInstance()?.use { realmInstance ->
					realmInstance.executeTransaction {
						it.createOrUpdateAllFromJson(SCAuditCountDB::class.java, gson.toJson(resultList))
					}
				}
			} catch (ex: Exception) {
				ex.printStackTrace()
			}
		}.start()
	}

	/**
	 * Reshapes the scanned value, looks it up inside a write transaction and returns a detached
	 * copy, or null when nothing matches or any step throws.
	 */
	override fun findSku(
		barcodeData: String,
		barcodeType: SCBarcodeType,
		isPartialValidationEnabled: Boolean,
		isItemTreatedAsNumber: Boolean,
		shouldLookUpOnSkuColumn: Boolean,
		companyName: String,
		isUpceConversionEnabled: Boolean,
		isNumericSkuDataEnabled: Boolean,
	): SCSkusDB? {

		var finalBarcodeData = barcodeData

		if (companyName.contains(
				other = SCAppConstants.ManipulateBarcodeCompany.BARNES_NOBLE.companyName,
				ignoreCase = true) && barcodeType == SCBarcodeType.EAN13) {
			finalBarcodeData = CommonUtils.toEan13Barcode(barcodeData)
		}

		if (isPartialValidationEnabled) {
			// For example, A$B$123~X keeps A$B$123 from before the tilde, then 123 from after the
			// last dollar sign.
			val barcode = CommonUtils.decodeUriComponent(finalBarcodeData)?.substringBefore("~")
			val sku = barcode?.substringAfterLast("$")
			finalBarcodeData  = sku.toString()
		}

		// Leading zeros are stripped only from all-numeric values, the same rule findSkuInResults
		// applies to stored values.
		if (isItemTreatedAsNumber && CommonUtils.isNumeric(finalBarcodeData)) {
			finalBarcodeData = CommonUtils.removeLeadingZeros(finalBarcodeData)
		}

		var scanned: SCSkusDB? = null
		try {
			Realm.getDefaultInstance()?.use { realmInstance ->
				realmInstance.executeTransaction {
					// The unchanged barcodeData goes in as the UPC-E source, so the UPC-E
					// expansion works on the raw scan and not on the trimmed or partial value.
					val lookup = lookUpSku(
						finalBarcodeData,
						isItemTreatedAsNumber,
						shouldLookUpOnSkuColumn,
						it,
						Case.SENSITIVE,
						barcodeType,
						isUpceConversionEnabled,
						barcodeData,
						isNumericSkuDataEnabled,
						true
					)

					if (null != lookup) {
						scanned = realmInstance.copyFromRealm(lookup)
						if (isPartialValidationEnabled) {
							// Keep the barcode value the lookup was done with
							scanned?.writeUpcIndex(finalBarcodeData)
						}
					}
				}
			}
		} catch (ex: Exception) {
			ex.printStackTrace()
		}
		return scanned
	}

	/**
	 * Three paths: a numeric item with numeric data uses exact matches on the numeric columns; a
	 * numeric item without it uses a contains query refined by findSkuInResults; anything else
	 * uses exact matches on BarcodeData. Each path tries the SKU column second, and only when
	 * shouldLookUpOnSkuColumn is set.
	 */
	private fun lookUpSku(barcodeData: String,
						isItemTreatedAsNumber: Boolean,
						shouldLookUpOnSkuColumn: Boolean,
						realmInstance: Realm,
						caseMode: Case,
						barcodeType: SCBarcodeType,
						isUpceConversionEnabled: Boolean,
						actualBarcodeValue: String,
						isNumericSkuDataEnabled: Boolean,
						isNormalizationEnabled: Boolean,
		): SCSkusDB? {

		val shouldLookUpBarcodeColumn: Boolean = isItemTreatedAsNumber && isNumericSkuDataEnabled

		val lookup = if (isItemTreatedAsNumber) {

			if (shouldLookUpBarcodeColumn) {

				var lookup: SCSkusDB? = querySingleSku(
					realmInstance,
					"NumericBarcodeData",
					barcodeData,
					caseMode
				)

				if (lookup == null && shouldLookUpOnSkuColumn) {

					lookup = querySingleSku(
						realmInstance,
						"NumericSKU",
						barcodeData,
						caseMode
					)
				}

				lookup


			} else {

				var lookup: SCSkusDB? = findSkuInResults(
					querySkuResults(
						realmInstance,
						"BarcodeData",
						barcodeData,
						caseMode
					),
					"BarcodeData",
					barcodeData
				)

				if (lookup == null && shouldLookUpOnSkuColumn) {
					lookup = findSkuInResults(querySkuResults(
						realmInstance,
						"SKU",
						barcodeData,
						caseMode
					),
						"SKU",
						barcodeData
					)
				}

				lookup
			}

		} else {

			var lookup = querySingleSku(
				realmInstance,
				"BarcodeData",
				barcodeData,
				caseMode
			)

			if (lookup == null && shouldLookUpOnSkuColumn) {

				lookup = querySingleSku(
					realmInstance,
					"SKU",
					barcodeData,
					caseMode
				)
			}

			lookup
		}

		// Lets check if this barcode is UPC-E, if thats the case look-up by UPC-A of this barcode
		if (lookup == null && isNormalizationEnabled && isUpceConversionEnabled && barcodeType == SCBarcodeType.UPCE) {

			// The recursive call passes normalization off, so the UPC-E expansion is tried at most
			// once; a null normalization result ends the lookup with null.
			var upc = CommonUtils.normalizeBarcode(actualBarcodeValue)
			if (isItemTreatedAsNumber && upc != null) {
				upc = CommonUtils.removeLeadingZeros(upc)
			}

			return if (upc != null) {

				lookUpSku(
					upc,
					isItemTreatedAsNumber,
					shouldLookUpOnSkuColumn,
					realmInstance,
					caseMode,
					barcodeType,
					isUpceConversionEnabled,
					actualBarcodeValue,
					isNumericSkuDataEnabled,
					false
				)

			} else {
				null
			}

		} else {
			return lookup
		}

	}

	// Matches the barcode against the trimmed, URL-decoded values of the given column.
	private fun findSkuInResults(result: RealmResults<SCSkusDB>?, columnToLookUpon: String, barCodeData: String?): SCSkusDB? {
		if (null != result && result.isNotEmpty() && !barCodeData.isNullOrEmpty()) {
			// URLDecoder throws on a malformed percent sequence; findSku's catch then returns
			// null.
			val decodedBarcode = URLDecoder.decode(barCodeData, "UTF-8")
			for (skuDB in result) {
				// The value compared is readNumericSku for the BarcodeData column and getSKU
				// otherwise.
				var columnValue = if (columnToLookUpon == "BarcodeData") {
					skuDB?.readNumericSku()?.trim()
				} else {
					skuDB?.getSKU()?.trim()
				}
				if (null == columnValue) continue
				// A stored " 000123 " trims to 000123 and strips to 123, matching a scanned 123;
				// the contains query only narrowed the candidates, and this comparison is the
				// exact check.
				if (CommonUtils.isNumeric(columnValue)) columnValue = CommonUtils.removeLeadingZeros(columnValue)
				val decodedValue = URLDecoder.decode(columnValue, "UTF-8")
				val foundMatch = decodedValue.trim() == decodedBarcode
				if (foundMatch) return skuDB
			}
		}
		return null
	}

	private fun querySkuResults(realM: Realm, columnToLookUpon: String, barCodeData: String?, caseMode: Case): RealmResults<SCSkusDB>? {
		if (null == barCodeData) {
			return null
		}
		// Substring match, so 123 also returns 91234; the results are live and must be read before
		// the instance closes.
		return realM.where(SCSkusDB::class.java)?.contains(columnToLookUpon, barCodeData, caseMode)?.findAll()
	}

	/**
	 * Exact match on the column with the given case mode; when several rows share the value, the
	 * first one is returned.
	 */
	private fun querySingleSku(realM: Realm, columnToLookUpon: String, barCodeData: String?, caseMode: Case): SCSkusDB? {
		return realM.where(SCSkusDB::class.java)
			?.equalTo(columnToLookUpon, barCodeData, caseMode)?.findFirst() as SCSkusDB?
	}

	/**
	 * Prefix match on BarcodeData ignoring case, capped at 50 rows and returned as detached
	 * copies.
	 */
	fun searchSkus(charSequence: CharSequence): List<SCSkusDB>? {
		return Realm.getDefaultInstance().use {realmInstance-> realmInstance.where(SCSkusDB::class.java)
			?.beginsWith("BarcodeData", charSequence.toString(), Case.INSENSITIVE)
			?.limit(50)
			?.findAll()?.let { results->
				realmInstance.copyFromRealm(results)
		} }

	}

	/**
	 * Each call inserts a new row whose version holds the record count; isSkuFileStored and
	 * saveSkuList read these rows.
	 */
	override fun recordSqsProgress(bucketName: String, s3Key: String, records: Int) {
		Realm.getDefaultInstance()?.use { realmInstance ->
			realmInstance.executeTransaction {
				val metadata = SCSkusMetadata().apply {
					writeMetadataKey(bucketName)
					writeMetadataValue(s3Key)
					writeVersion(records)
				}
				it.insert(metadata)
			}
		}
	}

	/**
	 * Matches on messageBody, the field addSqs fills with messageId, so pass that same id; only
	 * the first match is deleted, and a missing row is ignored.
	 */
	fun deleteSqs(messageId: String?) {

		Realm.getDefaultInstance()?.use { realmInstance ->
			realmInstance.executeTransaction {
				val realmList =
					it.where(SCSQSDB::class.java)
						.equalTo("messageBody", messageId, Case.INSENSITIVE)
						.findFirst() as SCSQSDB?
				realmList?.deleteFromRealm()
			}
		}
	}

	fun addSqs(messageId: String, message: String, queueUrl: String) {

		// The write ends before this returns, as deleteSqs's does, so the row exists when the
		// send's onSuccess deletes it.
		Realm.getDefaultInstance()?.use { realmInstance ->
			realmInstance.executeTransaction {
				val write = SCSQSDB().apply {
					writeMessageBody(messageId)
					writeReceiptHandle(message)
					writeMessageId(queueUrl)
				}
				it.insert(write)
			}

		}
	}

	/**
	 * Listener for saveAudit, called once after the final entry's transaction commits.
	 */
	interface ISCAuditCountComplete {
		fun onComplete()
	}
}
