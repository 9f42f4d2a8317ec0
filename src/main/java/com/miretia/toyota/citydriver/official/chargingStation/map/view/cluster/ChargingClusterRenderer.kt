/*
 * Turns charging-station map items into Google Maps marker icons for a clustering map. Each icon
 * is drawn by inflating a layout, writing connector counts or a group count into it, and painting
 * it onto a bitmap. The maps-utils DefaultClusterRenderer drives the class. For single items it
 * calls the item hooks, which choose a default or focused pin by comparing the item with the view
 * model's current selection. For groups of two or more it calls the cluster hooks, which draw a
 * bubble holding the item count. Every path ends in loadBitmapFromView, which sizes the view from
 * dp values converted with the context's display density.
 */
package com.miretia.toyota.citydriver.official.chargingStation.map.view.cluster

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.miretia.toyota.citydriver.official.chargingStation.common.enum_.ChargingStationTypeEnum
import com.miretia.toyota.citydriver.official.chargingStation.map.dataModel.ChargingMapDisplayItem
import com.miretia.toyota.citydriver.official.chargingStation.map.viewModel.ChargingMapBaseViewModel
import com.miretia.toyota.citydriver.official.chargingStation.map.viewModel.PinBundle
import com.miretia.toyota.citydriver.official.databinding.ItemViewChargingMapClusterBinding
import com.miretia.toyota.citydriver.official.databinding.ItemViewChargingMapPinBothDefaultBinding
import com.miretia.toyota.citydriver.official.databinding.ItemViewChargingMapPinBothFocusedBinding
import com.miretia.toyota.citydriver.official.databinding.ItemViewChargingMapPinBothWithAutoChargeAndDiscountDefaultBinding
import com.miretia.toyota.citydriver.official.databinding.ItemViewChargingMapPinBothWithAutoChargeAndDiscountFocusedBinding
import com.miretia.toyota.citydriver.official.databinding.ItemViewChargingMapPinBothWithAutoChargeAndDiscountFocusedOnlyFastBinding
import com.miretia.toyota.citydriver.official.databinding.ItemViewChargingMapPinBothWithAutoChargeAndDiscountFocusedOnlySlowBinding
import com.miretia.toyota.citydriver.official.databinding.ItemViewChargingMapPinBothWithAutoChargeAndDiscountOnlyFastDefaultBinding
import com.miretia.toyota.citydriver.official.databinding.ItemViewChargingMapPinBothWithAutoChargeAndDiscountOnlySlowDefaultBinding
import com.miretia.toyota.citydriver.official.databinding.ItemViewChargingMapPinBothWithAutoChargeDefaultBinding
import com.miretia.toyota.citydriver.official.databinding.ItemViewChargingMapPinBothWithAutoChargeFocusedBinding
import com.miretia.toyota.citydriver.official.databinding.ItemViewChargingMapPinBothWithAutoChargeOnlyFastDefaultBinding
import com.miretia.toyota.citydriver.official.databinding.ItemViewChargingMapPinBothWithAutoChargeOnlyFastFocusedBinding
import com.miretia.toyota.citydriver.official.databinding.ItemViewChargingMapPinBothWithAutoChargeOnlySlowDefaultBinding
import com.miretia.toyota.citydriver.official.databinding.ItemViewChargingMapPinBothWithAutoChargeOnlySlowFocusedBinding
import com.miretia.toyota.citydriver.official.databinding.ItemViewChargingMapPinBothWithDiscountDefaultBinding
import com.miretia.toyota.citydriver.official.databinding.ItemViewChargingMapPinBothWithDiscountFocusedBinding
import com.miretia.toyota.citydriver.official.databinding.ItemViewChargingMapPinFastDefaultBinding
import com.miretia.toyota.citydriver.official.databinding.ItemViewChargingMapPinFastFocusedBinding
import com.miretia.toyota.citydriver.official.databinding.ItemViewChargingMapPinFastWithAutoChargeAndDiscountDefaultBinding
import com.miretia.toyota.citydriver.official.databinding.ItemViewChargingMapPinFastWithAutoChargeAndDiscountFocusedBinding
import com.miretia.toyota.citydriver.official.databinding.ItemViewChargingMapPinFastWithAutoChargeDefaultBinding
import com.miretia.toyota.citydriver.official.databinding.ItemViewChargingMapPinFastWithAutoChargeFocusedBinding
import com.miretia.toyota.citydriver.official.databinding.ItemViewChargingMapPinFastWithDiscountDefaultBinding
import com.miretia.toyota.citydriver.official.databinding.ItemViewChargingMapPinFastWithDiscountFocusedBinding
import com.miretia.toyota.citydriver.official.databinding.ItemViewChargingMapPinSlowDefaultBinding
import com.miretia.toyota.citydriver.official.databinding.ItemViewChargingMapPinSlowFocusedBinding
import com.miretia.toyota.citydriver.official.databinding.ItemViewChargingMapPinSlowWithAutoChargeAndDiscountDefaultBinding
import com.miretia.toyota.citydriver.official.databinding.ItemViewChargingMapPinSlowWithAutoChargeAndDiscountFocusedBinding
import com.miretia.toyota.citydriver.official.databinding.ItemViewChargingMapPinSlowWithAutoChargeDefaultBinding
import com.miretia.toyota.citydriver.official.databinding.ItemViewChargingMapPinSlowWithAutoChargeFocusedBinding
import com.miretia.toyota.citydriver.official.databinding.ItemViewChargingMapPinSlowWithDiscountDefaultBinding
import com.miretia.toyota.citydriver.official.databinding.ItemViewChargingMapPinSlowWithDiscountFocusedBinding

/**
 * The constructor accepts a nullable Context, but every icon build passes through
 * convertDpToPixel, which dereferences it with !!. A non-null context is therefore required before
 * the first marker is rendered. The map and cluster manager are handed straight to the base
 * renderer and are not kept here.
 */
class ChargingClusterRenderer(
    private val context: Context?,
    map: GoogleMap?,
    model: ChargingMapBaseViewModel,
    clusterManager: ClusterManager<ChargingMapDisplayItem>?
) : DefaultClusterRenderer<ChargingMapDisplayItem>(context, map, clusterManager) {
    /**
     * Kept so that getClusterItemIcon can read currentSelected at the moment each pin is drawn.
     * Nothing in this class writes to the view model; it only reads the selection.
     */
    private val mModel: ChargingMapBaseViewModel = model

    // 此方法被呼叫時，代表目前已經為非Cluster狀態，可以一個item為單位進行繪製
    override fun onBeforeClusterItemRendered(
        item: ChargingMapDisplayItem,
        markerOptions: MarkerOptions
    ) {
        // Sets the marker at the item's latLng. zIndex 1 lifts single pins above cluster bubbles,
        // which keep the MarkerOptions default of 0, so where a pin and a bubble overlap the pin
        // is drawn on top.
        markerOptions.position(item.latLng).icon(getClusterItemIcon(item)).zIndex(1.0f)
    }

    /**
     * The base renderer calls this when it reuses an existing marker for an item instead of
     * creating one. The icon is rebuilt from scratch, so the default or focused choice reflects
     * the selection at update time, not at creation time.
     */
    override fun onClusterItemUpdated(item: ChargingMapDisplayItem, marker: Marker) {
        marker.setIcon(getClusterItemIcon(item))
    }

    override fun onBeforeClusterRendered(
        cluster: Cluster<ChargingMapDisplayItem>,
        markerOptions: MarkerOptions
    ) {
        // Only the icon is set here. Unlike the item hook, no position or zIndex is written for
        // cluster markers.
        markerOptions.icon(getClusterBitmap(cluster))
    }

    /**
     * A reused cluster marker gets a freshly drawn bubble, so the label follows the cluster's
     * current size. For example, a cluster that grows from 5 to 7 items is redrawn with the label
     * 7.
     */
    override fun onClusterUpdated(cluster: Cluster<ChargingMapDisplayItem>, marker: Marker) {
        marker.setIcon(getClusterBitmap(cluster))
    }

    /**
     * Example: two nearby stations that the algorithm groups form a cluster of size 2 and are
     * drawn as one bubble labelled 2. A group of one is drawn with that station's own pin from
     * getClusterItemIcon.
     */
    override fun shouldRenderAsCluster(cluster: Cluster<ChargingMapDisplayItem>): Boolean {
        // 當要渲染的數量小於2，就不做Cluster
        return cluster.size >= 2
    }

    private fun getClusterItemIcon(item: ChargingMapDisplayItem): BitmapDescriptor {
        // Reads the selection's current value on every call. A null value leaves currentSelected
        // null, while a non-null value that is not a PinBundle makes the Kotlin cast throw
        // ClassCastException.
        val currentSelected = mModel.currentSelected.value as PinBundle<*>?

        val itemBitmap = if (currentSelected?.pinItem != item) {
            createBitmapForPinDefault(item)
        } else {
            createBitmapForPinFocused(item)
        }

        // A new BitmapDescriptor is built on every call, so each marker creation or update
        // inflates and rasterizes a new view.
        return BitmapDescriptorFactory.fromBitmap(itemBitmap)
    }

    /**
     * Picks one layout per ChargingStationTypeEnum constant, writes connector counts into it and
     * rasterizes it with a 134 by 105 dp box. Fast-only types receive fastNumerator. Slow-only
     * types receive slowNumerator. The BOTH family receives both counts.
     */
    private fun createBitmapForPinDefault(item: ChargingMapDisplayItem): Bitmap {
        // A new inflater is created from the stored context on each call. The binding inflates its
        // layout with no parent, so only the measure and layout steps in loadBitmapFromView give
        // it a size.
        val layoutInflater = LayoutInflater.from(this.context)

        // This when is an expression with no else branch, so Kotlin requires it to cover every
        // enum constant. Adding a constant to ChargingStationTypeEnum stops compilation here and
        // in createBitmapForPinFocused until both methods get a branch for it.
        val itemView = when (item.type) {
            ChargingStationTypeEnum.FAST -> {
                val fastDefaultBinding =
                    ItemViewChargingMapPinFastDefaultBinding.inflate(layoutInflater).apply {
                        tvConnectorNumFast.text = item.fastNumerator
                    }

                fastDefaultBinding.root
            }
            ChargingStationTypeEnum.FAST_WITH_DISCOUNT -> {
                val fastWithDiscountDefaultBinding =
                    ItemViewChargingMapPinFastWithDiscountDefaultBinding.inflate(layoutInflater).apply {
                        tvConnectorNumFast.text = item.fastNumerator
                    }

                fastWithDiscountDefaultBinding.root
            }
            ChargingStationTypeEnum.FAST_WITH_AUTO_CHARGE -> {
                val fastWithAutoChargeBinding =
                    ItemViewChargingMapPinFastWithAutoChargeDefaultBinding.inflate(layoutInflater).apply {
                        tvConnectorNumFast.text = item.fastNumerator
                    }

                fastWithAutoChargeBinding.root
            }
            ChargingStationTypeEnum.FAST_WITH_AUTO_CHARGE_AND_DISCOUNT -> {
                val fastWithAutoChargeAndDiscountDefaultBinding =
                    ItemViewChargingMapPinFastWithAutoChargeAndDiscountDefaultBinding.inflate(
                        layoutInflater
                    ).apply {
                        tvConnectorNumFast.text = item.fastNumerator
                    }

                fastWithAutoChargeAndDiscountDefaultBinding.root
            }
            ChargingStationTypeEnum.SLOW -> {
                val slowDefaultBinding =
                    ItemViewChargingMapPinSlowDefaultBinding.inflate(layoutInflater).apply {
                        tvConnectorNumSlow.text = item.slowNumerator
                    }

                slowDefaultBinding.root
            }
            ChargingStationTypeEnum.SLOW_WITH_DISCOUNT -> {
                val slowWithDiscountDefaultBinding =
                    ItemViewChargingMapPinSlowWithDiscountDefaultBinding.inflate(layoutInflater).apply {
                        tvConnectorNumSlow.text = item.slowNumerator
                    }

                slowWithDiscountDefaultBinding.root
            }
            ChargingStationTypeEnum.SLOW_WITH_AUTO_CHARGE -> {
                val slowWithAutoChargeBinding =
                    ItemViewChargingMapPinSlowWithAutoChargeDefaultBinding.inflate(layoutInflater).apply {
                        tvConnectorNumFast.text = item.slowNumerator
                    }

                slowWithAutoChargeBinding.root
            }
            ChargingStationTypeEnum.SLOW_WITH_AUTO_CHARGE_AND_DISCOUNT -> {
                val slowWithAutoChargeAndDiscountDefaultBinding =
                    ItemViewChargingMapPinSlowWithAutoChargeAndDiscountDefaultBinding.inflate(
                        layoutInflater
                    ).apply {
                        tvConnectorNumFast.text = item.slowNumerator
                    }

                slowWithAutoChargeAndDiscountDefaultBinding.root
            }
            // Every BOTH branch fills both counters, including the ONLY_FAST and ONLY_SLOW
            // variants further down. Those variants differ from plain BOTH only in which layout
            // they inflate.
            ChargingStationTypeEnum.BOTH -> {
                val bothDefaultBinding =
                    ItemViewChargingMapPinBothDefaultBinding.inflate(layoutInflater).apply {
                        tvConnectorNumFast.text = item.fastNumerator
                        tvConnectorNumSlow.text = item.slowNumerator
                    }

                bothDefaultBinding.root
            }
            ChargingStationTypeEnum.BOTH_WITH_DISCOUNT -> {
                val bothWithDiscountDefaultBinding =
                    ItemViewChargingMapPinBothWithDiscountDefaultBinding.inflate(layoutInflater).apply {
                        tvConnectorNumFast.text = item.fastNumerator
                        tvConnectorNumSlow.text = item.slowNumerator
                    }

                bothWithDiscountDefaultBinding.root
            }
            ChargingStationTypeEnum.BOTH_WITH_AUTO_CHARGE -> {
                val bothWithAutoChargeDefaultBinding =
                    ItemViewChargingMapPinBothWithAutoChargeDefaultBinding.inflate(layoutInflater).apply {
                        tvConnectorNumFast.text = item.fastNumerator
                        tvConnectorNumSlow.text = item.slowNumerator
                    }

                bothWithAutoChargeDefaultBinding.root
            }
            ChargingStationTypeEnum.BOTH_WITH_AUTO_CHARGE_AND_DISCOUNT -> {
                val bothWithAutoChargeAndDiscountDefaultBinding =
                    ItemViewChargingMapPinBothWithAutoChargeAndDiscountDefaultBinding.inflate(layoutInflater).apply {
                        tvConnectorNumFast.text = item.fastNumerator
                        tvConnectorNumSlow.text = item.slowNumerator
                    }

                bothWithAutoChargeAndDiscountDefaultBinding.root
            }
            ChargingStationTypeEnum.BOTH_WITH_AUTO_CHARGE_ONLY_FAST -> {
                val bothWithAutoChargeOnlyFastDefaultBinding =
                    ItemViewChargingMapPinBothWithAutoChargeOnlyFastDefaultBinding.inflate(layoutInflater).apply {
                        tvConnectorNumFast.text = item.fastNumerator
                        tvConnectorNumSlow.text = item.slowNumerator
                    }

                bothWithAutoChargeOnlyFastDefaultBinding.root
            }
            ChargingStationTypeEnum.BOTH_WITH_AUTO_CHARGE_ONLY_SLOW -> {
                val bothWithAutoChargeOnlySlowDefaultBinding =
                    ItemViewChargingMapPinBothWithAutoChargeOnlySlowDefaultBinding.inflate(layoutInflater).apply {
                        tvConnectorNumFast.text = item.fastNumerator
                        tvConnectorNumSlow.text = item.slowNumerator
                    }

                bothWithAutoChargeOnlySlowDefaultBinding.root
            }
            ChargingStationTypeEnum.BOTH_WITH_AUTO_CHARGE_AND_DISCOUNT_ONLY_FAST -> {
                val bothWithAutoChargeAndDiscountOnlyFastDefaultBinding =
                    ItemViewChargingMapPinBothWithAutoChargeAndDiscountOnlyFastDefaultBinding.inflate(layoutInflater).apply {
                        tvConnectorNumFast.text = item.fastNumerator
                        tvConnectorNumSlow.text = item.slowNumerator
                    }

                bothWithAutoChargeAndDiscountOnlyFastDefaultBinding.root
            }
            ChargingStationTypeEnum.BOTH_WITH_AUTO_CHARGE_AND_DISCOUNT_ONLY_SLOW -> {
                val bothWithAutoChargeAndDiscountOnlySlowDefaultBinding =
                    ItemViewChargingMapPinBothWithAutoChargeAndDiscountOnlySlowDefaultBinding.inflate(layoutInflater).apply {
                        tvConnectorNumFast.text = item.fastNumerator
                        tvConnectorNumSlow.text = item.slowNumerator
                    }

                bothWithAutoChargeAndDiscountOnlySlowDefaultBinding.root
            }
        }

        // 134 and 105 are dp values. loadBitmapFromView converts them to pixels for its measure
        // hint and for the layout bounds. The focused pins use the same box, so a pin keeps the
        // same layout bounds when it gains or loses focus.
        return loadBitmapFromView(
            itemView,
            134,
            105
        )
    }

    /**
     * Follows the same type-to-layout scheme as createBitmapForPinDefault, but with the focused
     * layouts. Each branch writes the same fields as its default counterpart, so selecting a pin
     * changes its layout but not the counts written into it.
     */
    private fun createBitmapForPinFocused(item: ChargingMapDisplayItem): Bitmap {
        val layoutInflater = LayoutInflater.from(this.context)

        // The same exhaustive-when rule applies here, so this method and the default one must both
        // list every constant of the enum.
        val itemView = when (item.type) {
            ChargingStationTypeEnum.FAST -> {
                val fastFocusedBinding =
                    ItemViewChargingMapPinFastFocusedBinding.inflate(layoutInflater).apply {
                        tvConnectorNumFast.text = item.fastNumerator
                    }

                fastFocusedBinding.root
            }
            ChargingStationTypeEnum.FAST_WITH_DISCOUNT -> {
                val fastWithDiscountFocusedBinding =
                    ItemViewChargingMapPinFastWithDiscountFocusedBinding.inflate(layoutInflater).apply {
                        tvConnectorNumFast.text = item.fastNumerator
                    }

                fastWithDiscountFocusedBinding.root
            }
            ChargingStationTypeEnum.FAST_WITH_AUTO_CHARGE -> {
                val fastWithAutoChargeFocusedBinding =
                    ItemViewChargingMapPinFastWithAutoChargeFocusedBinding.inflate(layoutInflater).apply {
                        tvConnectorNumFast.text = item.fastNumerator
                    }

                fastWithAutoChargeFocusedBinding.root
            }
            ChargingStationTypeEnum.FAST_WITH_AUTO_CHARGE_AND_DISCOUNT -> {
                val fastWithAutoChargeAndDiscountFocusedBinding =
                    ItemViewChargingMapPinFastWithAutoChargeAndDiscountFocusedBinding.inflate(
                        layoutInflater
                    ).apply {
                        tvConnectorNumFast.text = item.fastNumerator
                    }

                fastWithAutoChargeAndDiscountFocusedBinding.root
            }
            ChargingStationTypeEnum.SLOW -> {
                val slowFocusedBinding =
                    ItemViewChargingMapPinSlowFocusedBinding.inflate(layoutInflater).apply {
                        tvConnectorNumSlow.text = item.slowNumerator
                    }

                slowFocusedBinding.root
            }
            ChargingStationTypeEnum.SLOW_WITH_DISCOUNT -> {
                val slowWithDiscountFocusedBinding =
                    ItemViewChargingMapPinSlowWithDiscountFocusedBinding.inflate(layoutInflater).apply {
                        tvConnectorNumSlow.text = item.slowNumerator
                    }

                slowWithDiscountFocusedBinding.root
            }
            ChargingStationTypeEnum.SLOW_WITH_AUTO_CHARGE -> {
                val slowWithAutoChargeFocusedBinding =
                    ItemViewChargingMapPinSlowWithAutoChargeFocusedBinding.inflate(layoutInflater).apply {
                        tvConnectorNumFast.text = item.slowNumerator
                    }

                slowWithAutoChargeFocusedBinding.root
            }
            ChargingStationTypeEnum.SLOW_WITH_AUTO_CHARGE_AND_DISCOUNT -> {
                val slowWithAutoChargeAndDiscountFocusedBinding =
                    ItemViewChargingMapPinSlowWithAutoChargeAndDiscountFocusedBinding.inflate(
                        layoutInflater
                    ).apply {
                        tvConnectorNumFast.text = item.slowNumerator
                    }

                slowWithAutoChargeAndDiscountFocusedBinding.root
            }
            ChargingStationTypeEnum.BOTH -> {
                val bothFocusedBinding =
                    ItemViewChargingMapPinBothFocusedBinding.inflate(layoutInflater).apply {
                        tvConnectorNumFast.text = item.fastNumerator
                        tvConnectorNumSlow.text = item.slowNumerator
                    }

                bothFocusedBinding.root
            }
            ChargingStationTypeEnum.BOTH_WITH_DISCOUNT -> {
                val bothWithDiscountFocusedBinding =
                    ItemViewChargingMapPinBothWithDiscountFocusedBinding.inflate(layoutInflater).apply {
                        tvConnectorNumFast.text = item.fastNumerator
                        tvConnectorNumSlow.text = item.slowNumerator
                    }

                bothWithDiscountFocusedBinding.root
            }
            ChargingStationTypeEnum.BOTH_WITH_AUTO_CHARGE -> {
                val bothWithAutoChargeFocusedBinding =
                    ItemViewChargingMapPinBothWithAutoChargeFocusedBinding.inflate(layoutInflater).apply {
                        tvConnectorNumFast.text = item.fastNumerator
                        tvConnectorNumSlow.text = item.slowNumerator
                    }

                bothWithAutoChargeFocusedBinding.root
            }
            ChargingStationTypeEnum.BOTH_WITH_AUTO_CHARGE_AND_DISCOUNT -> {
                val bothWithAutoChargeAndDiscountFocusedBinding =
                    ItemViewChargingMapPinBothWithAutoChargeAndDiscountFocusedBinding.inflate(layoutInflater).apply {
                        tvConnectorNumFast.text = item.fastNumerator
                        tvConnectorNumSlow.text = item.slowNumerator
                    }

                bothWithAutoChargeAndDiscountFocusedBinding.root
            }
            ChargingStationTypeEnum.BOTH_WITH_AUTO_CHARGE_ONLY_FAST -> {
                val bothWithAutoChargeOnlyFastFocusedBinding =
                    ItemViewChargingMapPinBothWithAutoChargeOnlyFastFocusedBinding.inflate(layoutInflater).apply {
                        tvConnectorNumFast.text = item.fastNumerator
                        tvConnectorNumSlow.text = item.slowNumerator
                    }

                bothWithAutoChargeOnlyFastFocusedBinding.root
            }
            ChargingStationTypeEnum.BOTH_WITH_AUTO_CHARGE_ONLY_SLOW -> {
                val bothWithAutoChargeOnlySlowFocusedBinding =
                    ItemViewChargingMapPinBothWithAutoChargeOnlySlowFocusedBinding.inflate(layoutInflater).apply {
                        tvConnectorNumFast.text = item.fastNumerator
                        tvConnectorNumSlow.text = item.slowNumerator
                    }

                bothWithAutoChargeOnlySlowFocusedBinding.root
            }
            ChargingStationTypeEnum.BOTH_WITH_AUTO_CHARGE_AND_DISCOUNT_ONLY_FAST -> {
                val bothWithAutoChargeAndDiscountFocusedOnlyFastBinding =
                    ItemViewChargingMapPinBothWithAutoChargeAndDiscountFocusedOnlyFastBinding.inflate(layoutInflater).apply {
                        tvConnectorNumFast.text = item.fastNumerator
                        tvConnectorNumSlow.text = item.slowNumerator
                    }

                bothWithAutoChargeAndDiscountFocusedOnlyFastBinding.root
            }
            ChargingStationTypeEnum.BOTH_WITH_AUTO_CHARGE_AND_DISCOUNT_ONLY_SLOW -> {
                val bothWithAutoChargeAndDiscountFocusedOnlySlowBinding =
                    ItemViewChargingMapPinBothWithAutoChargeAndDiscountFocusedOnlySlowBinding.inflate(layoutInflater).apply {
                        tvConnectorNumFast.text = item.fastNumerator
                        tvConnectorNumSlow.text = item.slowNumerator
                    }

                bothWithAutoChargeAndDiscountFocusedOnlySlowBinding.root
            }
        }

        return loadBitmapFromView(
            itemView,
            134,
            105
        )
    }

    /**
     * Draws the bubble for a group. The label is the item count as text, so a cluster of 12
     * stations reads 12. The bubble is rasterized with a 53 by 53 dp box, smaller than the 134 by
     * 105 dp box used for single pins.
     */
    private fun getClusterBitmap(cluster: Cluster<ChargingMapDisplayItem>): BitmapDescriptor {
        // A new inflater and a new binding are created for every cluster render, just as for
        // single pins. No view is cached between calls.
        val layoutInflater = LayoutInflater.from(this.context)

        val itemClusterBinding =
            ItemViewChargingMapClusterBinding.inflate(layoutInflater).apply {
                tvClusterNum.text = cluster.size.toString()
            }

        return BitmapDescriptorFactory.fromBitmap(
            loadBitmapFromView(
                itemClusterBinding.root,
                53,
                53
            )
        )
    }

    /**
     * 將指定的View轉成Bitmap
     */
    private fun loadBitmapFromView(view: View, minWidthDp: Int, minHeightDp: Int): Bitmap {
        // Both specs use UNSPECIFIED, so the converted dp sizes are passed only as hints and the
        // view may measure to whatever size its content asks for. The measuredWidth and
        // measuredHeight read on the next line come from this pass.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(convertDpToPixel(minWidthDp).toInt(), View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(convertDpToPixel(minHeightDp).toInt(), View.MeasureSpec.UNSPECIFIED)
        )

        // The bitmap takes its size from the measurement, while the layout call below uses the
        // converted dp box. ARGB_8888 keeps an alpha channel, so pixels the view does not paint
        // stay transparent over the map.
        val viewBitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
        val viewCanvas = Canvas(viewBitmap)
        // Layout must run after measure and before draw. Without it the view and its children keep
        // zero-sized bounds and nothing is drawn. At density 2.75 a pin is laid out from 0 to 369
        // pixels wide and 0 to 289 pixels high.
        view.layout(
            0,
            0,
            convertDpToPixel(minWidthDp).toInt(),
            convertDpToPixel(minHeightDp).toInt()
        )
        // Renders the view tree into the bitmap through the canvas. The view is never attached to
        // a window, so this draw is the only time it is rendered.
        view.draw(viewCanvas)

        return viewBitmap
    }

    /**
     * 轉換dp為pixel
     */
    private fun convertDpToPixel(dp: Int): Float {
        // The !! turns a null context into a NullPointerException here. This line is reached on
        // every icon build, for single pins and cluster bubbles alike.
        val metrics = this.context!!.resources.displayMetrics
        // Adding 0.5 before callers truncate with toInt rounds to the nearest pixel. At density
        // 2.75, 134 dp gives 368.5 + 0.5 = 369.0, which becomes 369. 105 dp gives 288.75 + 0.5 =
        // 289.25, which becomes 289. At density 1.0, 53 dp gives 53.5, which truncates back to 53.
        val pixel = dp * metrics.density + 0.5f

        return pixel
    }
}
