/*
 * Lists messages fetched from JCBGlobal/GetMessageBoard. onCreateView sets up the toolbar, binds
 * MsgAdapter to the list and sends the request, so a request goes out each time the view is built.
 * onSuccess replaces msgArrayList with the parsed result and notifies the adapter, which reads
 * that field on every call.
 */
package com.galretix.jcbindia.msg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.galretix.jcbindia.BaseFragment;
import com.galretix.jcbindia.MainActivity;
import com.galretix.jcbindia.R;
import com.galretix.util.ParseData;
import com.galretix.util.RequestParams;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Message board: fetches the user's messages each time the screen is shown and lists them.
 */
public class FragmentMsgBoard extends BaseFragment {
    View fragmentView;
    ListView lvMsg;
    /**
     * Starts empty, so the list shows its empty view until a response arrives; onSuccess swaps in
     * a new list rather than filling this one.
     */
    ArrayList<POJOMsg> msgArrayList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_msg_board, container, false);
        ((MainActivity) getActivity()).toolbarEnable(true);
        ((MainActivity) getActivity()).showSync(false);
        lvMsg = (ListView) fragmentView.findViewById(R.id.listViewMsg);
        // Shown whenever the adapter count is zero: before the response and when no messages come
        // back.
        lvMsg.setEmptyView(fragmentView.findViewById(R.id.textViewNoMsg));
        lvMsg.setAdapter(new MsgAdapter());
        apiCall("JCBGlobal/GetMessageBoard", RequestParams.getInstance().getMsgBoardParams());
        return fragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).updateTitle("Message Board");
    }

    @Override
    public void onSuccess(JSONObject response, String apiName) {
        if (response != null) {
            // The name check keeps responses to other calls from replacing the list.
            if (apiName.equalsIgnoreCase("JCBGlobal/GetMessageBoard") && lvMsg != null) {
                // The adapter reads msgArrayList directly, so assigning the new list and then
                // notifying is enough to redraw.
                msgArrayList = ParseData.getInstance().parseMsg(response);
                ((BaseAdapter) lvMsg.getAdapter()).notifyDataSetChanged();
            }
        } else {
            // A null response is treated as a timed-out request.
            timeout();
        }
        super.onSuccess(response, apiName);
    }

    class MsgAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return msgArrayList.size();
        }

        @Override
        public Object getItem(int position) {
            return msgArrayList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions double as ids, so they change when the list is reloaded.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused, and all three text fields are overwritten, so no text from
            // an earlier row remains.
            if (convertView == null)
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.element_msg, parent, false);
            POJOMsg msg = msgArrayList.get(position);
            ((TextView) convertView.findViewById(R.id.textViewMsgType)).setText(msg.getType());
            ((TextView) convertView.findViewById(R.id.textViewMsg)).setText(msg.getMsg());
            ((TextView) convertView.findViewById(R.id.textViewMsgUrl)).setText(msg.getUrl());
            return convertView;
        }
    }
}
