/*
 * Keeps a RenderScript context, an intrinsic blur script and an input/output allocation pair, all
 * set up by prepare and torn down by release. The context and script persist across calls to
 * prepare, which resizes the allocations to each new bitmap; release destroys everything and nulls
 * the fields so the next prepare builds them again.
 */
package io.peldatia.android.utils.blur

import android.annotation.TargetApi
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RSRuntimeException
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
class AndroidStockBlur : IBlur {

    private var rs: RenderScript? = null

    private var blurScript: ScriptIntrinsicBlur? = null

    private var allIn: Allocation? = null

    private var allOut: Allocation? = null

    /**
     * 初始化渲染脚本
     */
    fun prepare(context: Context?, buffer: Bitmap?, radius: Float): Boolean {
        // The context and script are built only on the first call or after release, and later
        // calls reuse them.
        if (rs == null) {
            try {
                rs = RenderScript.create(context)
                ScriptIntrinsicBlur.create(rs, Element.U8_4(rs)).also { blurScript = it }
            } catch (e: RSRuntimeException) {
                // Clearing any partly built state lets a later prepare retry creation from
                // scratch.
                release()
                return false
            }
        }
        // 设置渲染的模糊程度
        blurScript?.setRadius(radius)

        // The previous pair is destroyed before being replaced, so only allocations matching the
        // current bitmap stay alive.
        allIn?.destroy()
        allOut?.destroy()
        // 创建输入分配内存
        allIn = Allocation.createFromBitmap(rs, buffer, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT)
        // 创建输出的内存
        allOut = Allocation.createTyped(rs, allIn?.type)
        return true
    }

    /**
     * Allocations and script are destroyed before the RenderScript context that created them.
     */
    override fun release() {
        allIn?.destroy()
        allOut?.destroy()
        blurScript?.destroy()
        rs?.destroy()
        allIn = null
        allOut = null
        blurScript = null
        rs = null
    }
}
