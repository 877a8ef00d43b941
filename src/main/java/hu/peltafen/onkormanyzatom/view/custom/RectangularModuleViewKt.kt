/*
 * Data binding adapter for bind:onlyText; a null bound value is treated as false.
 */
@file:JvmName("RectangularModuleViewKt")

package hu.peltafen.onkormanyzatom.view.custom

import androidx.databinding.BindingAdapter

@BindingAdapter("bind:onlyText")
fun RectangularModuleView.setOnlyTextBinding(onlyText: Boolean?) {
    this.onlyText = onlyText ?: false
}
