/*
 * Exercises SCStorage on the Realm database configured as the application configures it. The tests
 * import a zipped SKU file and look codes up under each match option. They also keep and drop
 * queued SQS bodies by the MD5 of the body, merge server audit counts with scans, and track
 * pending S3 downloads. Imports report through a callback, so waitFor polls while running the main
 * looper; other calls are checked straight after they return.
 */
package io.peldatia.android.services.local

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import io.peldatia.android.modules.scanitem.model.SCScanItemsEntity
import io.peldatia.android.services.preferences.SCBarcodeType
import io.peldatia.android.services.preferences.SCPreferenceHelper
import io.peldatia.android.services.remote.ISCStorageResponse
import io.peldatia.android.services.remote.TransactionData
import io.peldatia.android.services.remote.TransactionModel
import io.peldatia.android.utils.CommonUtils
import io.peldatia.android.utils.SCAppConstants
import io.realm.Realm
import io.realm.RealmConfiguration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
class SCStorageTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Created only after the default Realm configuration is set, in the same order as at
     * application start.
     */
    private lateinit var storage: SCStorage

    @Before
    fun openStore() {
        // as SCApplication.onCreate does
        Realm.init(context)
        Realm.setDefaultConfiguration(RealmConfiguration.Builder().name("sc_realm.realm").schemaVersion(1).build())
        storage = SCStorage(context)
    }

    private fun waitFor(done: () -> Boolean) {
        // Polls every 10 ms for up to five seconds, idling the main looper each time so callbacks
        // posted there run; the final check fails the test on timeout.
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue("timed out", done())
    }

    /** A downloaded SKU file as S3 serves it: skus_<count>.json zipped, its entry named without .zip. */
    private fun skuFile(json: String, count: Int): File {
        val file = File(context.cacheDir, "skus_$count.json.zip")
        ZipOutputStream(file.outputStream()).use { zip ->
            zip.putNextEntry(ZipEntry("skus_$count.json"))
            zip.write(json.toByteArray())
        }
        return file
    }

    /**
     * The defaults give a plain CODE128 lookup by barcode with every option off, so each call
     * names only the option it tests; the result is the matched SKU or null.
     */
    private fun find(code: String, type: SCBarcodeType = SCBarcodeType.CODE128, partial: Boolean = false, numeric: Boolean = false,
                     skuColumn: Boolean = false, company: String = "", upce: Boolean = false, numericData: Boolean = false) =
        storage.findSku(code, type, partial, numeric, skuColumn, company, upce, numericData)?.getSKU()

    @Test
    fun skuFileImportedThenFoundByEachMatchMode() {
        val file = skuFile("""[
            {"SKU":"SKU-1","BarcodeData":"0012345","Description":"Mug","NumericBarcodeData":"12345","NumericSKU":"1001"},
            {"SKU":"SKU-2","BarcodeData":"012345000065","Description":"Tea","NumericBarcodeData":"12345000065","NumericSKU":"1002"},
            {"SKU":"SKU-3","BarcodeData":"9781234567897","Description":"Book","NumericBarcodeData":"9781234567897","NumericSKU":"1003"},
            {"SKU":"SKU-4","BarcodeData":"X-4","Description":"Pen","NumericBarcodeData":"4","NumericSKU":"1004"}]""", 4)
        // Stays null until the import reports, which is what the wait below polls for.
        var stored: Int? = null
        storage.uploadFiles(listOf(file), object : ISCStorageResponse {
            // The file holds records, so only onRecordsStored may be called; the other callback
            // fails the test.
            override fun onFilesStored(destFile: File, isFilesAttempted: Boolean) = throw AssertionError("not stored")
            override fun onRecordsStored(destFile: File, recordsInFile: Int) { stored = recordsInFile }
        })
        waitFor { stored != null }
        assertEquals(4, stored)
        // All four records are reported by the callback and are also present in the store.
        assertEquals(4, storage.countSkus())
        // the file carries both numeric columns, so numeric SKU data is switched on
        val prefs = SCPreferenceHelper(context, SCAppConstants.prefName, SCAppConstants.walkthroughPrefName,
            SCAppConstants.configPrefName, SCAppConstants.authPrefName, SCAppConstants.logPrefName)
        assertTrue(prefs.isNumericSkuDataEnabled())

        assertEquals("SKU-1", find("0012345"))
        assertEquals("Mug", storage.findSku("0012345", SCBarcodeType.CODE128, false, false, false, "", false, false)?.getDescription())
        assertEquals("SKU-4", find("SKU-4", skuColumn = true))
        // Without the SKU-column option this code finds nothing, since no record's barcode is
        // SKU-4.
        assertNull(find("SKU-4"))
        // With numeric matching and numeric data, 00012345 finds SKU-1, whose numeric barcode is
        // 12345, so the extra leading zeros do not stop the match.
        assertEquals("SKU-1", find("00012345", numeric = true, numericData = true))
        // 1002 is SKU-2's numeric SKU, reached by combining the numeric, numeric-data and
        // SKU-column options.
        assertEquals("SKU-2", find("1002", numeric = true, numericData = true, skuColumn = true))
        // Numeric matching alone still finds SKU-1 from 12345, although its stored barcode is
        // 0012345.
        assertEquals("SKU-1", find("12345", numeric = true))
        // Under the UPC-E rules, 01234565 expands to 012345000065, which is SKU-2's barcode; the
        // next assertion shows the expansion needs the upce flag.
        assertEquals("SKU-2", find("01234565", SCBarcodeType.UPCE, upce = true))
        assertNull(find("01234565", SCBarcodeType.UPCE))
        // ${'$'} puts a literal dollar sign into the string; partial matching picks SKU-1's
        // barcode out of the longer scanned text around it.
        assertEquals("SKU-1", find("A${'$'}B${'$'}0012345~x", partial = true))
        // This EAN-13 code matches SKU-3 only when that company name is passed; the same code with
        // an empty company finds nothing.
        assertEquals("SKU-3", find("2801234567890", SCBarcodeType.EAN13, company = "Barnes and Noble #12"))
        assertNull(find("2801234567890", SCBarcodeType.EAN13))
        // A code absent from every column returns null even with the numeric and SKU-column
        // options on.
        assertNull(find("99999", numeric = true, numericData = true, skuColumn = true))
    }

    @Test
    fun pendingSqsRowFoundAndRemovedByTheMd5OfItsBody() {
        // The two bodies differ only in fixture and transaction id, so they get different MD5
        // keys.
        fun body(fixture: String) = Gson().toJson(TransactionModel(1, 0, "t-$fixture", null, null, TransactionData(
            "item", SCAppConstants.TransactionType.ADD_ITEM.type, "fi-1", null, 7, 3, "0012345", null, null, 1,
            "CK1", null, null, null, fixture, "SKU-1", 0, null, null, 1.0)))
        val first = body("A")
        val second = body("B")
        // as AWSSQSHelper keeps a message until SQS confirms it, kept before the send begins
        storage.addSqs(CommonUtils.computeMd5Hex(first)!!, first, "https://sqs.example/queue")
        storage.addSqs(CommonUtils.computeMd5Hex(second)!!, second, "https://sqs.example/queue")
        // Both rows are listed and both count as pending.
        assertEquals(2, storage.getQueuedMessages()?.size)
        assertEquals(2, storage.getPendingCount())

        // SQS answers with the MD5 of the body it received
        storage.deleteSqs(CommonUtils.computeMd5Hex(first))
        // readReceiptHandle gives back the kept body, so only the second body remains.
        assertEquals(listOf(second), storage.getQueuedMessages()?.map { it.readReceiptHandle() })
        assertEquals(1, storage.getPendingCount())
        // a confirmation for a body that was never kept (a log record) changes nothing
        storage.deleteSqs(CommonUtils.computeMd5Hex("log"))
        assertEquals(1, storage.getQueuedMessages()?.size)
    }

    @Test
    fun auditCountsMergeTheServersCountsPerSkuAndAddTheScans() {
        // Two server rows share SKU A; the wait below expects them merged into one audit row per
        // SKU.
        storage.saveResponse("""[{"id":1,"SKU":"A","count":1.0,"fixtureid":"F1"},{"id":2,"SKU":"A","count":1.0,"fixtureid":"F1"},
            {"id":3,"SKU":"B","count":1.0,"fixtureid":"F1"}]""", true)
        waitFor { storage.getAuditCounts()?.size == 2 }
        // Free space is the sum of the server counts, 1 + 1 + 1 = 3, and used space is 0 before
        // any scan.
        assertEquals(3.0, storage.getFreeSpace(), 0.0)
        assertEquals(0.0, storage.getUsedSpace(), 0.0)

        fun scan(sku: String, quantity: String) =
            SCScanItemsEntity(SCAppConstants.TransactionType.ADD_ITEM, "d", "bc-$sku", true, quantity, null, SCBarcodeType.CODE128, sku)
        var completed = 0
        // The callback has already run when saveAudit returns, since completed is checked with no
        // wait.
        storage.saveAudit(listOf(scan("A", "2"), scan("B", "1")), object : SCStorage.ISCAuditCountComplete {
            override fun onComplete() { completed++ }
        })
        assertEquals(1, completed)
        // Scanned quantities 2 for A and 1 for B add up to 3, equal to the server's per-SKU
        // totals, so the counts match.
        assertEquals(3.0, storage.getUsedSpace(), 0.0)
        assertTrue(storage.auditCountsMatch())

        // an item the server did not count gets a row of its own
        storage.saveAudit(listOf(scan("C", "1")), null)
        // A keeps the id of its first server row (1), B keeps 3, and the new C row takes the next
        // id, 4.
        assertEquals(listOf(1 to "A", 3 to "B", 4 to "C"), storage.getAuditCounts()!!.map { it.getId() to it.getSKU() })
        assertFalse(storage.auditCountsMatch())
        storage.clearAuditCounts()
        // After clearing, the audit list reads back as null, not as an empty list.
        assertNull(storage.getAuditCounts())
    }

    @Test
    fun pendingDownloadsAreKeptUntilTheirFileIsStored() {
        storage.markDownloadPending("batch-sku-files", "CK1/skus_1.json.zip")
        storage.markDownloadPending("batch-sku-files", "CK1/skus_2.json.zip")
        // Setting the S3 location of a pending key takes that key off the pending list, while the
        // other key stays pending.
        storage.setS3Location("batch-sku-files", "CK1/skus_1.json.zip")
        assertEquals(listOf("CK1/skus_2.json.zip"), storage.getPendingDownloads()?.map { it.readS3Key() })
        storage.clearPendingDownloads()
        // After clearing, the pending list is empty rather than null, unlike the audit counts.
        assertEquals(0, storage.getPendingDownloads()?.size)
    }
}
