/*
 * Request message of type ARE_FRAGMENTS_IN_BACKSTACK_REQUEST whose Bundle carries a ResultReceiver
 * and a list of fragment tags. The sender builds that Bundle with getBundle and passes it to the
 * constructor. The handler reads the tags with getFragmentTagList, then calls one of the two send
 * methods, which deliver code 1001 or 1002 with no result data to that receiver.
 */
package com.calbeza.orchestrator.uiEvents;

import android.os.Bundle;
import android.os.ResultReceiver;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.Parcel;

import java.util.ArrayList;
import java.util.List;

@Parcel
public class UIEventMessage_UIEventMessage_AreFragmentsInBackStack<T> extends UIEventMessage<Bundle> {

    /**
     * Callers compare the received result code against this public value, while 1002 stays
     * private.
     */
    public static final int FRAGMENTS_IN_BACK_STACK_REQUEST_CODE = 1001;
    private static final int NO_FRAGMENTS_IN_BACK_STACK_REQUEST_CODE = 1002;

    private static final String ARE_FRAGMENTS_IN_BACK_STACK_RECEIVER_KEY = "ARE_FRAGMENTS_IN_BACK_STACK_RECEIVER_KEY";
    private static final String FRAGMENT_TAGS_KEY = "FRAGMENT_TAGS_KEY";

    public UIEventMessage_UIEventMessage_AreFragmentsInBackStack() {
    }

    public UIEventMessage_UIEventMessage_AreFragmentsInBackStack(Bundle dataObject) {
        super(UIEventMessageType.ARE_FRAGMENTS_IN_BACKSTACK_REQUEST, dataObject);
    }

    public static Bundle getBundle(ResultReceiver mAreFragmentsInBackStackReceiver,
                                   List<String> mFragmentTagList) {

        Bundle bundle = new Bundle();
        bundle.putParcelable(ARE_FRAGMENTS_IN_BACK_STACK_RECEIVER_KEY, mAreFragmentsInBackStackReceiver);
        // The cast needs the list to be an ArrayList at runtime; any other List implementation
        // throws ClassCastException here.
        bundle.putStringArrayList(FRAGMENT_TAGS_KEY, (ArrayList<String>) mFragmentTagList);

        return bundle;
    }

    private ResultReceiver getResultReceiver(){

        // Both readers assume the data object came from getBundle; a Bundle lacking the key yields
        // null.
        Bundle bundle = getDataObject();

        ResultReceiver resultReceiver = bundle.getParcelable(ARE_FRAGMENTS_IN_BACK_STACK_RECEIVER_KEY);

        return resultReceiver;
    }

    public List<String> getFragmentTagList() {

        Bundle bundle = getDataObject();

        List<String> mFragmentTagList = bundle.getStringArrayList(FRAGMENT_TAGS_KEY);

        return mFragmentTagList;
    }

    public void sendRequestCodeFragmentsInBackStack(){

        ResultReceiver resultReceiver = getResultReceiver();
        resultReceiver.send(FRAGMENTS_IN_BACK_STACK_REQUEST_CODE, null);
    }

    public void setRequestCodeNoFragmentsInBackStack(){

        ResultReceiver resultReceiver = getResultReceiver();
        resultReceiver.send(NO_FRAGMENTS_IN_BACK_STACK_REQUEST_CODE, null);
    }
}
