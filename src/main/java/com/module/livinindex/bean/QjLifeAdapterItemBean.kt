/*
 * Holds one life-index entry as a list item that a shared adapter renders by its view type:
 * display texts, code, type and order number. Equality, hashing and the text form all walk the
 * nine fields in the same declaration order, so a new field must be added to all three.
 */
package com.module.livinindex.bean

import com.comm.common_res.entity.CommItemBean

import unnamed.StringDecoder

data class QjLifeAdapterItemBean(
	var backgroundImg: String,
	var brief: String,
	var code: String,
	var details: String,
	var livingType: String,
	var livingTypeName: String,
	var name: String,
	var note: String,
	var orderNum: Int
) : CommItemBean() {
	/**
	 * Returns 4, which differs from the 1, 2 and 5 returned by the other item beans in this
	 * package.
	 */
	override fun getViewType(): Int {
		return 4
	}

	/**
	 * Every field takes part, so two entries that differ only in orderNum or note are not equal.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is QjLifeAdapterItemBean) return false
		if (backgroundImg != other.backgroundImg) return false
		if (brief != other.brief) return false
		if (code != other.code) return false
		if (details != other.details) return false
		if (livingType != other.livingType) return false
		if (livingTypeName != other.livingTypeName) return false
		if (name != other.name) return false
		if (note != other.note) return false
		if (orderNum != other.orderNum) return false

		return true
	}

	/**
	 * All fields are var, so changing one after the bean is stored in a hash set or map key
	 * changes this value.
	 */
	override fun hashCode(): Int {
		var result = backgroundImg.hashCode()
		result = 31 * result + brief.hashCode()
		result = 31 * result + code.hashCode()
		result = 31 * result + details.hashCode()
		result = 31 * result + livingType.hashCode()
		result = 31 * result + livingTypeName.hashCode()
		result = 31 * result + name.hashCode()
		result = 31 * result + note.hashCode()
		// orderNum is already an Int, so it is added directly rather than through hashCode.
		result = 31 * result + orderNum
		return result
	}

	/**
	 * Concatenates a decoded label before each field in declaration order and closes with a
	 * parenthesis.
	 */
	override fun toString(): String {
		return StringDecoder.decode(byteArrayOf(), byteArrayOf()) + backgroundImg +
				StringDecoder.decode(byteArrayOf(), byteArrayOf()) + brief +
				StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code +
				StringDecoder.decode(byteArrayOf(), byteArrayOf()) + details +
				StringDecoder.decode(byteArrayOf(), byteArrayOf()) + livingType +
				StringDecoder.decode(byteArrayOf(), byteArrayOf()) + livingTypeName +
				StringDecoder.decode(byteArrayOf(), byteArrayOf()) + name +
				StringDecoder.decode(byteArrayOf(), byteArrayOf()) + note +
				StringDecoder.decode(byteArrayOf(), byteArrayOf()) + orderNum + ")"
	}

}
