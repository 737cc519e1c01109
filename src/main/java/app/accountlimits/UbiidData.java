/*
 * Gson-mapped holder for the integer ids under the JSON key "ubiid", starting as Kotlin's empty
 * list until it is replaced.
 */
package app.accountlimits;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.collections.EmptyList;

public class UbiidData {

    @SerializedName("ubiid")
    private List<Integer> ubiidList = EmptyList.INSTANCE;

    public final List<Integer> getUbiidList() {
        return ubiidList;
    }

    public final void setUbiidList(List<Integer> list) {
        ubiidList = list;
    }
}
