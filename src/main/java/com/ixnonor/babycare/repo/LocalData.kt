/*
 * Holds the app's fixed lookup data: avatar drawables by gender, the ten tracking categories, and
 * option lists for units, solid foods, reactions, quantities, feeding, activities, temperature and
 * diaper entries. Every function builds a new ArrayList on each call, so a caller may add or
 * remove items without affecting other callers. Lists that take a Context read their labels from
 * string resources and follow the current locale, while the rest use hard-coded English text. The
 * category ids 101 to 110 in getCategories are the same keys used by getLogTypes and getLogType,
 * so the three must be changed together.
 */
package com.ixnonor.babycare.repo

import android.content.Context

import com.ixnonor.babycare.R
import com.ixnonor.babycare.models.BUnit
import com.ixnonor.babycare.models.ItemData
import com.ixnonor.babycare.models.Module

import java.util.ArrayList

import kotlin.Pair

/**
 * Picks four avatar drawables by gender. The comparison is exact and case-sensitive, so only
 * "female" selects the first set, and any other value, such as "Female" or "male", gets the second
 * set.
 */
fun getListOfChildImage(gender: String): ArrayList<Int> {
    val list = arrayListOf<Int>()
    if (gender == "female") {
        list.add(R.drawable.baby_avatar_02)
        list.add(R.drawable.baby_avatar_04)
        list.add(R.drawable.baby_avatar_05)
        list.add(R.drawable.baby_avatar_07)
    } else {
        list.add(R.drawable.baby_avatar_01)
        list.add(R.drawable.baby_avatar_03)
        list.add(R.drawable.baby_avatar_06)
        list.add(R.drawable.baby_avatar_08)
    }
    return list
}


/**
 * Rebuilds the whole category list and scans it in order, returning the first Module whose id
 * matches or null when none does; for example, 105 yields the Solids entry and 111 yields null.
 */
fun getCategoryById(id: Int): Module? {
    return getCategories().find {
        it.id == id
    }
}

/**
 * Each Module takes an id, a display name, an icon drawable and a color resource. The ids run from
 * 101 to 110 with no gaps and match the log type ids.
 */
fun getCategories(): ArrayList<Module> {
    return arrayListOf<Module>(
        Module(
            101,
            "Sleep",
            R.drawable.icon_sleep_01,
            R.color.category_color_sleep
        ),
        Module(
            102,
            "Activity",
            R.drawable.icon_activity_01,
            R.color.category_color_activity
        ),
        Module(
            103,
            "Feeding",
            R.drawable.icon_feeding_01,
            R.color.category_color_feeding
        ),
        Module(
            104,
            "Pumping",
            R.drawable.icon_pumping_01,
            R.color.category_color_pumping
        ),
        Module(
            105,
            "Solids",
            R.drawable.icon_solids_01,
            R.color.category_color_solids
        ),
        Module(
            106,
            "Medicine",
            R.drawable.icon_medicine_01,
            R.color.category_color_medicine
        ),
        Module(
            107,
            "Diaper",
            R.drawable.icon_diaper_01,
            R.color.category_color_diaper
        ),
        Module(
            108,
            "Potty",
            R.drawable.icon_potty_01,
            R.color.category_color_potty
        ),
        Module(
            109,
            "Growth",
            R.drawable.icon_growth_01,
            R.color.category_color_growth
        ),
        Module(
            110,
            "Temperature",
            R.drawable.icon_temperature_01,
            R.color.category_color_temperature
        )
    )
}

/**
 * Same six unit labels as getDefaultUnitsList, wrapped as BUnit with a null first argument instead
 * of ItemData.
 */
fun getDefaultUnitsListOld(): ArrayList<BUnit> {
    return arrayListOf<BUnit>(
        BUnit(null, "oz"),
        BUnit(null, "mL"),
        BUnit(null, "drops"),
        BUnit(null, "gm"),
        BUnit(null, "pill"),
        BUnit(null, "tea spoon")
    )
}

/**
 * Callers receive the units in this order, so any selection by index depends on it.
 */
fun getDefaultUnitsList(): ArrayList<ItemData> {
    return arrayListOf<ItemData>(
        ItemData("oz"),
        ItemData("mL"),
        ItemData("drops"),
        ItemData("gm"),
        ItemData("pill"),
        ItemData("tea spoon")
    )
}

fun getDefaultSolidFoodList(): ArrayList<ItemData> {
    return arrayListOf<ItemData>(
        ItemData("Banana"),
        ItemData("Cereals"),
        ItemData("Apple"),
        ItemData("Sweet Potato"),
        ItemData("Spinach")
    )
}

/**
 * Each label starts with an emoji written as a UTF-16 surrogate-pair escape, followed by the
 * reaction text.
 */
fun getSolidFoodReactions(): ArrayList<ItemData> {
    return arrayListOf<ItemData>(
        ItemData("\ud83d\ude0d Loved it!"),
        ItemData("\ud83d\ude11 Meh"),
        ItemData("\ud83d\ude21 Hated it!"),
        ItemData("\ud83d\ude28 Allergenic")
    )
}

fun getSolidFoodQuantityList(): ArrayList<ItemData> {
    return arrayListOf<ItemData>(
        ItemData("Half Slice"),
        ItemData("1 Slice"),
        ItemData("1.5 Slice"),
        ItemData("2 Slice"),
        ItemData("2.5 Slice")
    )
}

/**
 * Only the two liquid volume units, a subset of getDefaultUnitsList in the same order.
 */
fun getUnitForBottleFeeding(): ArrayList<ItemData> {
    return arrayListOf<ItemData>(
        ItemData("oz"),
        ItemData("mL"),
    )
}

/**
 * Labels are resolved through the given Context at call time, so the text matches the active
 * locale; nursing comes first and bottle second.
 */
fun getFeedingType(context: Context): ArrayList<ItemData> {
    return arrayListOf<ItemData>(
        ItemData(context.getString(R.string.nursing)),
        ItemData(context.getString(R.string.bottle)),
    )
}

fun getActivityList(context: Context): ArrayList<ItemData> {
    return arrayListOf<ItemData>(
        ItemData(context.getString(R.string.bath)),
        ItemData(context.getString(R.string.tummy_time)),
        ItemData(context.getString(R.string.story_time)),
        ItemData(context.getString(R.string.screen_time)),
        ItemData(context.getString(R.string.skin_to_skin)),
    )
}

fun getTemperatureFormats(context: Context): ArrayList<ItemData> {
    return arrayListOf<ItemData>(
        ItemData(context.getString(R.string.celsius)),
        ItemData(context.getString(R.string.fahrenheit)),
    )
}

/**
 * Content types in the order pee, poo, mixed, dry, read from string resources through the passed
 * Context.
 */
fun getDiaperChangeTypes(mContext: Context): ArrayList<ItemData> {
    return arrayListOf<ItemData>(
        ItemData(mContext.getString(R.string.pee)),
        ItemData(mContext.getString(R.string.poo)),
        ItemData(mContext.getString(R.string.mixed)),
        ItemData(mContext.getString(R.string.dry)),
    )
}

/**
 * Fill levels run from light to heavy, followed by empty as the fourth choice.
 */
fun getDiaperChangeFill(mContext: Context): ArrayList<ItemData> {
    return arrayListOf<ItemData>(
        ItemData(mContext.getString(R.string.light)),
        ItemData(mContext.getString(R.string.moderate)),
        ItemData(mContext.getString(R.string.heavy)),
        ItemData(mContext.getString(R.string.empty)),
    )
}

/**
 * Builds one LogType per category id, with a description naming the time of that activity;
 * getLogType returns the same pairs for a single id.
 */
fun getLogTypes(): ArrayList<LogType> {
    return arrayListOf<LogType>(
        LogType(
            101,
            "Sleep Time"
        ),
        LogType(
            102,
            "Activity Time"
        ),
        LogType(
            103,
            "Feeding Time"
        ),
        LogType(
            104,
            "Pumping Time"
        ),
        LogType(
            105,
            "Solid Food Time"
        ),
        LogType(
            106,
            "Medicine Time"
        ),
        LogType(
            107,
            "Diaper Change Time"
        ),
        LogType(
            108,
            "Potty Time"
        ),
        LogType(
            109,
            "Growth Measurement Time"
        ),
        LogType(
            110,
            "Temperature Check Time"
        )
    )
}

/**
 * Maps an id to its description without building the list. Any id outside 101 to 110 is echoed
 * back with "Unknown", so 111 gives (111, "Unknown") rather than failing.
 */
fun getLogType(logType: Int): Pair<Int, String> {

    return when (logType) {
        101 -> Pair(
            logType,
            "Sleep Time"
        )
        102 -> Pair(
            logType,
            "Activity Time"
        )
        103 -> Pair(
            logType,
            "Feeding Time"
        )
        104 -> Pair(
            logType,
            "Pumping Time"
        )
        105 -> Pair(
            logType,
            "Solid Food Time"
        )
        106 -> Pair(
            logType,
            "Medicine Time"
        )
        107 -> Pair(
            logType,
            "Diaper Change Time"
        )
        108 -> Pair(
            logType,
            "Potty Time"
        )
        109 -> Pair(
            logType,
            "Growth Measurement Time"
        )
        110 -> Pair(
            logType,
            "Temperature Check Time"
        )
        else -> Pair(
            logType,
            "Unknown"
        )
    }
}
