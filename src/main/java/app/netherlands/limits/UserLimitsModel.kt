/*
 * Wraps a UserLimitsData to read session and deposit limits and to move that data in and out of a
 * Bundle as a Parcels-wrapped parcelable under one private key. createDialogDataModel() builds the
 * Bundle that the secondary constructor reads back, so both must keep using the same key. Each
 * session and deposit getter returns 0 when that group of limits is absent.
 */
package app.netherlands.limits

import android.os.Bundle
import com.calbeza.component.components.netherlands.UserLimitsData
import com.calbeza.notabene.Parcels

class UserLimitsModel(private val userLimitsData: UserLimitsData)
{
    /**
     * The cast needs the bundle to hold wrapped UserLimitsData under the key; any other content
     * makes this constructor throw.
     */
    constructor(args: Bundle?) : this(Parcels.unwrap<Any?>(args?.getParcelable(USER_LIMITS_BUNDLE_KEY)) as UserLimitsData)

    fun getCurrentSessionLimitsDay() : Int
    {
        val sessionLimits = userLimitsData.getSessionLimits()

        // A missing group and a real limit of 0 give the same result; for example, with no session
        // limits the day, week and month values are all 0.
        return if (sessionLimits == null) 0 else sessionLimits.getDay()
    }

    fun getCurrentSessionLimitMonth()  : Int
    {
        val sessionLimits = userLimitsData.getSessionLimits()

        return if (sessionLimits == null) 0 else sessionLimits.getMonth()
    }

    fun getCurrentSessionLimitsWeek()  : Int
    {
        val sessionLimits = userLimitsData.getSessionLimits()

        return if (sessionLimits == null) 0 else sessionLimits.getWeek()
    }

    fun getDepositLimitDay()  : Int
    {
        val depositLimits = userLimitsData.getDepositLimits()

        return if (depositLimits == null) 0 else depositLimits.getDay()
    }

    fun getDepositLimitMonth()  : Int
    {
        val depositLimits = userLimitsData.getDepositLimits()

        return if (depositLimits == null) 0 else depositLimits.getMonth()
    }

    fun getDepositLimitWeek()  : Int
    {
        val depositLimits = userLimitsData.getDepositLimits()

        return if (depositLimits == null) 0 else depositLimits.getWeek()
    }

    fun getMaximumBalance()  : Int
    {
        // No default applies here: the value comes straight from the data, unlike the grouped
        // limits.
        return userLimitsData.getMaximumBalance()
    }

    fun createDialogDataModel(): Bundle
    {
        val bundle = Bundle()
        // Parcels wraps the plain data object into a Parcelable so that it can be stored in the
        // Bundle.
        val wrap = Parcels.wrap(userLimitsData as Any)
        bundle.putParcelable(USER_LIMITS_BUNDLE_KEY, wrap)

        return bundle
    }

    companion object
    {
        private const val USER_LIMITS_BUNDLE_KEY = "USER_LIMITS_BUNDLE_KEY"
    }
}
