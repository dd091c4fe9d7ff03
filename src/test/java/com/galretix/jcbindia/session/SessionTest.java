package com.galretix.jcbindia.session;

import android.widget.ListView;
import android.widget.TextView;

import com.galretix.jcbindia.AppTest;
import com.galretix.jcbindia.MainActivity;
import com.galretix.jcbindia.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

/** Helpers of the session tests: the drawer's labels and the stand-in's state over HTTP. */
public abstract class SessionTest extends AppTest {

    static String drawer(MainActivity main) {
        ListView list = (ListView) main.findViewById(R.id.listViewLeftMenu);
        StringBuilder out = new StringBuilder();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++)
            out.append(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.textViewLeftMenuText)).getText()).append(',');
        return out.toString();
    }

    /** Posts {"Data":data} to the stand-in and returns its answer. */
    static JSONObject post(String path, JSONObject data) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:8089/test/" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(new JSONObject().put("Data", data).toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            return new JSONObject(s.useDelimiter("\\A").next());
        }
    }

    /** A table of the stand-in's state. */
    static JSONArray table(String name) throws Exception {
        return post("Stub/Table", new JSONObject().put("Name", name)).getJSONArray("Data");
    }

    static JSONObject row(String table, String key, Object value) throws Exception {
        JSONArray rows = table(table);
        for (int i = 0; i < rows.length(); i++)
            if (String.valueOf(value).equals(rows.getJSONObject(i).optString(key)))
                return rows.getJSONObject(i);
        return null;
    }
}
