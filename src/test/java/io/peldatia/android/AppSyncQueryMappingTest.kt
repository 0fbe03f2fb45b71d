package io.peldatia.android

import com.amazonaws.mobileconnectors.appsync.JsonResponses
import io.peldatia.android.type.SKUstatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Job 9: AppSync answers read into the queries' data through their own generated mappers. */
class AppSyncQueryMappingTest {

    @Test
    fun mobileConfigFieldsLandByName() {
        val config = JsonResponses.parse(
            GetMobileConfigQuery.builder().countkey("CK1").sid("7").apiVersion("v6").build(),
            """{"data":{"getMobileConfig":{"__typename":"MobileConfig","id":"cfg-1","scaninterval":"5",
               "CameraTimeout":"30","PictureFlow":true,"BalancePercentage":12,"count_queue_url":"http://q/count",
               "isSkusSync":false,"userInputJson":"{}","RememberPassword":null}}}"""
        ).data()!!.getMobileConfig()!!
        assertEquals("5", config.scaninterval())
        assertEquals("30", config.cameraTimeout())
        assertEquals(true, config.pictureFlow())
        assertEquals(12, config.balancePercentage())
        assertEquals("http://q/count", config.countQueueUrl())
        assertEquals(false, config.isSkusSync())
        assertEquals("{}", config.userInputJson())
        assertNull(config.customerName())
    }

    @Test
    fun listsAndEnumsAndErrors() {
        val tags = JsonResponses.parse(
            GetAreaTagsQuery.builder().setCountKey("CK1").setSid("7").setApiVersion("v6").build(),
            """{"data":{"getAreaTags":[{"__typename":"AreaTag","fid":"F1","fixtureinstanceid":"I1","sid":7,"isBalanceHandcount":true},
               {"__typename":"AreaTag","fid":"F2","fixtureinstanceid":"I2","sid":7,"isBalanceHandcount":false}]}}"""
        ).data()!!.getAreaTags()!!
        assertEquals(listOf("I1", "I2"), tags.map { it.getFixtureInstanceId() })
        assertEquals(listOf(true, false), tags.map { it.getIsBalanceHandcount() })

        val skus = JsonResponses.parse(GetSKUQuery(),
            """{"data":{"getSkus":[{"__typename":"Sku","SKU":"100","id":"s-1","status":"ACTIVE","VendorID":3}]}}""")
        assertEquals(SKUstatus.ACTIVE, skus.data()!!.getSkus!!.single().status)

        val refused = JsonResponses.parse(
            GetSkuSyncEnabledQuery.builder().setCountKey("CK1").setSid("7").setApiVersion("v6").build(),
            """{"data":null,"errors":[{"message":"no config for CK1"}]}""")
        assertNull(refused.data())
        assertEquals("no config for CK1", refused.errors().single().message())
    }
}
