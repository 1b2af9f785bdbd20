/*
 * Holds a unit item and opens that unit through the router by its id.
 */
package cn.com.obdarix.ikebang.prepare.data.model

import cn.com.obdarix.ikebang.router.leaf.openUnit

class UnitTagModel(
    val unitItemDataModel: UnitItemDataModel
) {
    fun open() {
        openUnit(unitItemDataModel.id)
    }
}
