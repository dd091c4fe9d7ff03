package com.galretix.ui.search;

import java.util.ArrayList;

/**
 * ListSearchDialogAdapter2 without a tag: name rows only, no image.
 */
public class ListSearchDialogAdapter extends ListSearchDialogAdapter2 {

    public ListSearchDialogAdapter(ArrayList<ListSearchDialogPOJO> data) {
        super(data, "");
    }
}
