package net.bytebuddy.description.type

import com.belritra.datacapture.barcode.spark.internal.module.capture.NativeSparkScanSettings
import com.belritra.datacapture.core.internal.sdk.ui.cardscarousel.ExpandedCardsView
import com.belritra.datacapture.core.source.BatterySavingMode
import binding.Delegate
import binding.DelegateTarget
import app.ui.carousel.CardsResultHandler
import app.ui.carousel.ClickLambda
import retrofit2.Call
import retrofit2.CallAdapter
import scroll.OnScrollChangedListener
import settings.SparkScanSettingsHolder
import java.lang.reflect.Type

/**
 * Implements several unrelated callbacks; each one treats [delegate] as the object it works on.
 */
class g2_2: TypeDescription.Generic.Visitor<Any>, DelegateTarget, CallAdapter<Any?, Any>, OnScrollChangedListener, CardsResultHandler {
    /**
     * Each interface casts this to a different type, so only callbacks matching its current type
     * work; any other call throws ClassCastException.
     */
    @JvmField
    var delegate: Any? = null

    constructor(delegate: Any?) {
        this.delegate = delegate
    }

    constructor(impl: NativeSparkScanSettings) {
        delegate = SparkScanSettingsHolder(impl)
        val mode = BatterySavingMode.ON
    }

    constructor(): this(NativeSparkScanSettings.create())

    /**
     * Leaves delegate null until setDelegate is called.
     */
    constructor(marker: Int)

    /**
     * A generified delegate makes the type its raw erasure; otherwise the type is returned
     * unchanged (ByteBuddy's raw type visitor does this).
     */
    override fun onTypeVariable(type: TypeDescription.Generic): Any {
        return TypeDescription.Generic.Visitor.ForRawType(delegate as TypeDescription).onTypeVariable(type)
    }

    override fun onGenericArray(type: TypeDescription.Generic): Any {
        return TypeDescription.Generic.Visitor.ForRawType(delegate as TypeDescription).onGenericArray(type)
    }

    override fun onWildcard(type: TypeDescription.Generic): Any {
        // Wildcards only occur inside type arguments, so one at the top level is treated as an
        // error.
        throw IllegalStateException("Did not expect wildcard on top-level: $type")
    }

    override fun onParameterizedType(type: TypeDescription.Generic): Any {
        return TypeDescription.Generic.Visitor.ForRawType(delegate as TypeDescription).onParameterizedType(type)
    }

    override fun onNonGenericType(type: TypeDescription.Generic): Any {
        return type
    }

    override fun responseType(): Type {
        return delegate as Type
    }

    override fun adapt(call: Call<Any?>): Any {
        // Retrofit runs this itself in its built-in future adapter; nothing in the app creates
        // this role.
        throw UnsupportedOperationException("Retrofit's own step")
    }

    override fun setHandler(cardData: ClickLambda) {
        (delegate as ExpandedCardsView).cardEventListener?.also{
            it.setHandler(cardData)
        }
    }

    /**
     * Returns null when no card event listener is set.
     */
    override fun resolveVersion(oldText: String, newText: String): Int? {
        (delegate as ExpandedCardsView).cardEventListener?.also{
            return it.resolveVersion(oldText, newText)
        }
        return null
    }

    /**
     * As PRNestedScrollView's listener the delegate is the toolbar activity, whose toolbar fades by
     * the absolute y.
     */
    override fun onScrollChanged(scrollX: Int, scrollY: Int) {
        app.toolbar.BaseToolbarActivity.applyScrollAlpha(delegate as app.toolbar.BaseToolbarActivity, scrollY)
    }

    override fun setDelegate(delegate: Delegate){
        this.delegate = delegate
    }
}
