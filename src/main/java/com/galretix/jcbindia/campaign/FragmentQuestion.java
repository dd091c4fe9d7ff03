/*
 * Runs a campaign questionnaire one question at a time and collects the answers in memory. The
 * question list for the campaign ID passed in the arguments is loaded from the app database. For
 * each question, the layout matching its type ID is shown: radio, drop-down, check box, number, up
 * to three photos, or free text. Each answer is stored in `answerMain` by question position as a
 * list of strings, where a null slot means unanswered. Next and Prev move a 1-based counter kept
 * in the question-count view's tag, and `onClick` checks that the current question has a valid
 * answer before moving. On the last question, the whole answer set is serialised with Gson and
 * handed to `FragmentReview` along with the original arguments.
 */
package com.galretix.jcbindia.campaign;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.galretix.jcbindia.AppControl;
import com.galretix.jcbindia.BaseFragment;
import com.galretix.jcbindia.MainActivity;
import com.galretix.jcbindia.R;
import com.galretix.jcbindia.db.AppDBConstants;
import com.galretix.jcbindia.db.pojo.campaign.POJOAnswers;
import com.galretix.jcbindia.db.pojo.campaign.POJOAnswersMain;
import com.galretix.jcbindia.db.pojo.campaign.POJOCampaignQuestionDetails;
import com.galretix.jcbindia.db.pojo.campaign.POJOCampaignQuestionList;
import com.galretix.ui.dialog.AppAlertDialog;
import com.galretix.ui.search.ListSearchDialog2;
import com.galretix.ui.search.ListSearchDialogPOJO;
import com.galretix.ui.search.OnListSearchDialogSelectedListener;
import com.galretix.util.AppConstants;
import com.galretix.util.DebugLog;
import com.galretix.util.ImageConversion;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Also receives the camera result through `onActivityResult` and the network callback through
 * `onSuccess`, both inherited from `BaseFragment`.
 */
public class FragmentQuestion extends BaseFragment implements View.OnClickListener {

    View fragmentView;
    RadioGroup radioGroup;
    /**
     * `TEMP` and `INPUT` are working state for `basicservicetaxEditTextvalidate`, which builds the
     * number being typed one token at a time; `next()` and the Prev handler reset both to empty.
     */
    private String TEMP = "";
    private String INPUT = "";
    LinearLayout layRadioButton, layDropDown, layCheckBox, layImage, layNumberBox, layTextBox,
            layCheckBoxValue;
    TextView txtQuestionCount, txtQuestion, txtMin, txtChar, textViewDropDown;
    Button button_next, button_prev, button_imgImage, button_imgImage2, button_imgImage3;
    ImageView imgImage, imgImage2, imgImage3;
    EditText extNumberBox, extTextBox;
    /**
     * Character limit for the current text question. The watcher made in `checkTextBoxValidation`
     * reads this field rather than its own argument, so it always applies the limit of the
     * question shown last.
     */
    int lengthOfChar = 0;
    /**
     * Campaign context taken from the fragment arguments; all but `textViewDropDownId` are passed
     * on unchanged to the review screen. `textViewDropDownId` holds the option ID last picked in
     * the drop-down.
     */
    String jsonObjectString, campaignId, machineId, machineName, targetId, textViewDropDownId;
    Bundle bundle;
    AppAlertDialog mandatoryFieldAlert;


    ArrayList<POJOCampaignQuestionList> pojoCampaignQuestionList;
    ArrayList<POJOCampaignQuestionDetails> pojoCampaignQuestionDetailsList;
    ArrayList<ListSearchDialogPOJO> pojoCampaignQuestionDetailDropDown;

    /**
     * Scratch answer for the current question, rebuilt by each question type before it is passed
     * to `setAnswer`. For photo questions it must hold exactly three entries, one per image slot,
     * because `onActivityResult` writes into index 0, 1 or 2.
     */
    List<String> answerDummyList = null;
    /**
     * One entry per question, in the order of `pojoCampaignQuestionList`; entry `questionCount -
     * 1` belongs to the question on screen, and a null entry means that question has no answer
     * yet.
     */
    List<List<POJOAnswers>> answerMain = null;
    List<POJOAnswers> answers;

    /**
     * `questionCount` is 1-based, so the first question is 1 and the last equals `questionSize`;
     * list lookups subtract one.
     */
    int questionSize = 0;
    int questionCount = 1;

    /**
     * Number-question bounds, parsed in `getQuestion` from the first two option rows of the
     * question; `onClick` compares the typed value against them before moving on.
     */
    Double min = 0.0, max = 0.0;

    /**
     * Keeps the number box text in the form of up to five integer digits, with no leading zero,
     * and an optional point followed by up to two decimals. The check runs on the text as it would
     * look after the edit, not on the typed characters alone.
     */
    InputFilter filter = new InputFilter() {
        final int maxDigitsBeforeDecimalPoint = 5;
        final int maxDigitsAfterDecimalPoint = 2;
        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {

            // Builds the candidate text by splicing the incoming characters over the replaced
            // range. For example, with `dest` "12.3" and "4" typed at the end, the candidate is
            // "12.34", which matches and is accepted.
            StringBuilder builder = new StringBuilder(dest);
            builder.replace(dstart, dend, source
                    .subSequence(start, end).toString());
            // The integer part must start with 1-9, so "0.5" is refused while ".5" is allowed;
            // "123456" fails because it has six integer digits.
            if (!builder.toString().matches(
                    "(([1-9]{1})([0-9]{0,"+
                            (maxDigitsBeforeDecimalPoint-1)+"})?)?(\\.[0-9]{0,"
                            +maxDigitsAfterDecimalPoint+"})?"

            )) {
                // An empty source means a deletion. Returning the removed text keeps it in place,
                // so a deletion that would leave invalid text is blocked. For example, deleting
                // the "1" of "10.5" would leave "0.5", so it is undone.
                if(source.length()==0)
                    return dest.subSequence(dstart, dend);
                // Returning an empty string drops the typed characters.
                return "";
            }

            // Null tells the framework to accept the edit as is.
            return null;
        }

    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Makes the root view focusable and focused so that it receives the Back key, and turns key
     * release into the leave-campaign confirmation instead of a plain pop.
     */
    @Override
    public void onResume() {
        Log.e("===", "onResume");
        super.onResume();
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    getBack();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Asks the user to confirm leaving. Yes dismisses the dialog and asks `MainActivity` to remove
     * fragments, passing 3; No only dismisses it. Answers held in memory are not saved on either
     * path.
     */
    public void getBack() {
        final AppAlertDialog appAlertDialog = new AppAlertDialog(getActivity());
        appAlertDialog.setDialog(getResources().getString(R.string.confirmation_message), "Do you really want to leave this campaign incomplete ?");
        appAlertDialog.show2Buttons(true);
        appAlertDialog.show();
        appAlertDialog.setListener1(new AppAlertDialog.OnButton1ClickListener() {
            @Override
            public void onButton1Click() {
                appAlertDialog.dismiss();
                Log.e("====", "YES");
                ((MainActivity) getActivity()).removeFrag(3);

            }
        });
        appAlertDialog.setListener2(new AppAlertDialog.OnButton2ClickListener() {
            @Override
            public void onButton2Click() {
                appAlertDialog.dismiss();
                Log.e("====", "NO");
            }
        });
    }

    /**
     * The inflated view is cached in `fragmentView`. When the fragment's view is built again, the
     * same view comes back without reloading questions, so the current position and `answerMain`
     * survive.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (fragmentView == null) {
            fragmentView = inflater.inflate(R.layout.fragment_question, container, false);
            ((MainActivity) getActivity()).toolbarEnable(false);
            ((MainActivity) getActivity()).showSync(false);
            // Views must be bound before `getQuestionSingle`, because loading the first question
            // writes into them.
            initViews();
            mandatoryFieldAlert = new AppAlertDialog(getActivity());
            mandatoryFieldAlert.show2Buttons(false);
            mandatoryFieldAlert.setListener1(new AppAlertDialog.OnButton1ClickListener() {
                @Override
                public void onButton1Click() {
                    mandatoryFieldAlert.dismiss();
                }
            });

            // Missing arguments only print a stack trace, which leaves the IDs null for the
            // database queries that follow.
            try {
                jsonObjectString = getArguments().getString("jsonObjectString");
                campaignId = getArguments().getString("campaignId");
                machineId = getArguments().getString("machineId");
                machineName = getArguments().getString("machineName");
                targetId = getArguments().getString("targetId");
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Needs `campaignId` from the arguments above, since it selects the questions to load.
            getQuestionSingle();

            // Key events go to the focused view, so the two edit boxes catch Back themselves while
            // typing. They react on key press, whereas the root view reacts on key release.
            extTextBox.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                        getBack();
                        return true;
                    }
                    return false;
                }
            });

            extNumberBox.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                        getBack();
                        return true;
                    }
                    return false;
                }
            });

        }
        return fragmentView;
    }

    /**
     * Entry point for outside callers that want the same leave confirmation as the Back key.
     */
    public void backMethod() {
        Log.e("backMethod", "backMethod");
        getBack();
    }

    /**
     * Loads the campaign's questions and option rows, then creates one null answer slot per
     * question. For example, five questions give five null slots. The slots are needed because
     * `setAnswer` uses `List.set`, which needs the index to exist. At least one question is
     * expected, since the first screen reads index 0.
     */
    public void getQuestionSingle() {

        pojoCampaignQuestionList = AppControl.getInstance().getAppDatabase().getPOJOCampaignQuestion(campaignId);
        pojoCampaignQuestionDetailsList = AppControl.getInstance().getAppDatabase().getPOJOCampaignQuestionDetails(campaignId, campaignId);
        questionSize = pojoCampaignQuestionList.size();
        Log.e("questionSize==", questionSize + "");
        answerMain = new ArrayList<List<POJOAnswers>>(questionSize);

        for (int i = 0; i < questionSize; i++) {
            answerMain.add(null);
        }

        setQuestionCount();
    }

    /**
     * Stores the counter in the view's tag, which `next()` and Prev read back. It also picks the
     * button state: on the last question Next reads "Preview"; Prev is hidden on question 1; a
     * single-question campaign shows Preview with no Prev.
     */
    public void setQuestionCount() {

        txtQuestionCount.setTag(questionCount);
        txtQuestionCount.setText("Question " + questionCount);
        if (questionCount == questionSize) {
            if (questionSize == 1) {
                button_next.setText("Preview");
                button_prev.setVisibility(View.GONE);
            } else {
                button_next.setText("Preview");
                button_prev.setVisibility(View.VISIBLE);
            }

        } else if (questionCount == 1) {
            button_prev.setVisibility(View.GONE);
            button_next.setText("Next");
            button_next.setVisibility(View.VISIBLE);
        } else {
            button_next.setText("Next");
            button_prev.setVisibility(View.VISIBLE);
            button_next.setVisibility(View.VISIBLE);
        }

        // Redraws the body for the new position after the buttons are set.
        getQuestion();
    }

    /**
     * Shows the current question's text and keeps its ID in the question view's tag, which the
     * option queries below read. It then branches on the type ID, shows one layout, and restores
     * any answer already stored in that question's slot.
     */
    public void getQuestion() {
        Log.e("=====", "getQuestion()");
        txtQuestion.setText(pojoCampaignQuestionList.get(questionCount - 1).getQuestion());
        txtQuestion.setTag(pojoCampaignQuestionList.get(questionCount - 1).getId());

        Bitmap decodedByte = null;

        // Types 1 to 6 map to radio, drop-down, check box, number, photo and text layouts. Any
        // other type ID leaves the previous layout on screen.
        if (pojoCampaignQuestionList.get(questionCount - 1).getQuestionTypeId().equalsIgnoreCase("1")) {
            viewVisibility(View.GONE, "layRadioButton");
            getRadioButton();
        } else if (pojoCampaignQuestionList.get(questionCount - 1).getQuestionTypeId().equalsIgnoreCase("2")) {
            viewVisibility(View.GONE, "layDropDown");

            // A drop-down answer is stored as the option ID. The database lookup turns it back
            // into the option text by querying the option column of the question-details table for
            // the row whose ID column equals that stored value.
            if (answerMain.get(questionCount - 1) != null) {
                Log.e("=layDropDown==id===", answerMain.get(questionCount - 1).get(0).getAnswer());

                textViewDropDown.setText(AppControl.getInstance().getAppDatabase().
                        get_id(AppDBConstants.KEY_CAMPAIGN_QUESTION_DETAILS_OPTION,
                                AppDBConstants.TABLE_CAMPAIGN_QUESTION_DETAILS_LIST,
                                AppDBConstants.KEY_CAMPAIGN_QUESTION_DETAILS_ID,
                                answerMain.get(questionCount - 1).get(0).getAnswer()));
            } else {
                textViewDropDown.setText(getResources().getString(R.string.select_option));
            }
        } else if (pojoCampaignQuestionList.get(questionCount - 1).getQuestionTypeId().equalsIgnoreCase("3")) {
            viewVisibility(View.GONE, "layCheckBox");
            getCheckBox();
        } else if (pojoCampaignQuestionList.get(questionCount - 1).getQuestionTypeId().equalsIgnoreCase("4")) {
            viewVisibility(View.GONE, "layNumberBox");

            // The first option row is read as the minimum and the second as the maximum. For
            // example, rows "10" and "100" give the label "Input Range ( 10.0 - 100.0 )". At least
            // two rows holding numeric text are required, or the parse or lookup throws.
            pojoCampaignQuestionDetailsList = AppControl.getInstance().getAppDatabase().
                    getPOJOCampaignQuestionDetails_one(txtQuestion.getTag().toString(), campaignId);
            min = Double.parseDouble(pojoCampaignQuestionDetailsList.get(0).getQuestionOption());
            max = Double.parseDouble(pojoCampaignQuestionDetailsList.get(1).getQuestionOption());

            txtMin.setText("Input Range ( " + min + " - " + max + " )");

            // A stored number answer is put back into the box, where it passes through `filter`
            // again.
            if (answerMain.get(questionCount - 1) != null) {
                Log.e("===u===", answerMain.get(questionCount - 1).get(0).getAnswer());
                extNumberBox.setText(answerMain.get(questionCount - 1).get(0).getAnswer() + "");
            } else {
                extNumberBox.setText("");

            }
        } else if (pojoCampaignQuestionList.get(questionCount - 1).getQuestionTypeId().equalsIgnoreCase("5")) {
            viewVisibility(View.GONE, "layImage");

            // Starts three empty slots so that `onActivityResult` can set any one of them. Stored
            // photos are copied back below, so re-saving keeps the earlier captures.
            answerDummyList = new ArrayList<String>();
            answerDummyList.add("");
            answerDummyList.add("");
            answerDummyList.add("");

            // A stored photo answer always has three entries, matching the three slots set in
            // `onActivityResult`. An empty string shows the capture placeholder, and any other
            // value is decoded from Base64 into the image view.
            if (answerMain.get(questionCount - 1) != null) {

                if (!answerMain.get(questionCount - 1).get(0).getAnswer().equalsIgnoreCase("")) {
                    byte[] decodedString = Base64.decode(answerMain.get(questionCount - 1).get(0).getAnswer(), Base64.DEFAULT);
                    decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                    imgImage.setImageBitmap(decodedByte);
                    answerDummyList.set(0, answerMain.get(questionCount - 1).get(0).getAnswer());

                } else {
                    imgImage.setImageResource(R.mipmap.capture);
                }
                if (!answerMain.get(questionCount - 1).get(1).getAnswer().equalsIgnoreCase("")) {
                    byte[] decodedString = Base64.decode(answerMain.get(questionCount - 1).get(1).getAnswer(), Base64.DEFAULT);
                    decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                    imgImage2.setImageBitmap(decodedByte);
                    answerDummyList.set(1, answerMain.get(questionCount - 1).get(1).getAnswer());
                } else {
                    imgImage2.setImageResource(R.mipmap.capture);
                }
                if (!answerMain.get(questionCount - 1).get(2).getAnswer().equalsIgnoreCase("")) {
                    byte[] decodedString = Base64.decode(answerMain.get(questionCount - 1).get(2).getAnswer(), Base64.DEFAULT);
                    decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                    imgImage3.setImageBitmap(decodedByte);
                    answerDummyList.set(2, answerMain.get(questionCount - 1).get(2).getAnswer());
                } else {
                    imgImage3.setImageResource(R.mipmap.capture);
                }
            } else {
                imgImage.setImageResource(R.mipmap.capture);
                imgImage2.setImageResource(R.mipmap.capture);
                imgImage3.setImageResource(R.mipmap.capture);
            }

        } else if (pojoCampaignQuestionList.get(questionCount - 1).getQuestionTypeId().equalsIgnoreCase("6")) {

            viewVisibility(View.GONE, "layTextBox");

            String t_length = pojoCampaignQuestionList.get(questionCount - 1).getTLength() + "";
            Log.e("t_length====", t_length);
            // The text length comes from the question row and must be integer text; it becomes
            // both the watcher's limit and the hint below.
            int t_lenght_main = Integer.parseInt(t_length);
            Log.e("t_lenght_main====", t_lenght_main + "");
            lengthOfChar = t_lenght_main;
            // Installed before restoring the text, so the restored value passes through the length
            // and character checks.
            checkTextBoxValidation(getActivity(), extTextBox, t_lenght_main);
            txtChar.setText("Input char Length " + t_lenght_main);

            if (answerMain.get(questionCount - 1) != null) {
                Log.e("===", answerMain.get(questionCount - 1).get(0).getAnswer());
                // Clearing first resets the box before the stored text goes in, and each `setText`
                // runs the watcher.
                extTextBox.setText("");
                extTextBox.setText(answerMain.get(questionCount - 1).get(0).getAnswer());
            } else {
                extTextBox.setText("");
            }
        }
    }

    /**
     * Shows the named layout and gives the other five the visibility passed in (every caller here
     * passes GONE). A name that matches none of the six branches changes nothing.
     */
    public void viewVisibility(int v, String view) {
        if (view.equalsIgnoreCase("layRadioButton")) {
            layRadioButton.setVisibility(View.VISIBLE);
            layDropDown.setVisibility(v);
            layCheckBox.setVisibility(v);
            layImage.setVisibility(v);
            layNumberBox.setVisibility(v);
            layTextBox.setVisibility(v);
        } else if (view.equalsIgnoreCase("layDropDown")) {
            layRadioButton.setVisibility(v);
            layDropDown.setVisibility(View.VISIBLE);
            layCheckBox.setVisibility(v);
            layImage.setVisibility(v);
            layNumberBox.setVisibility(v);
            layTextBox.setVisibility(v);
        } else if (view.equalsIgnoreCase("layCheckBox")) {
            layRadioButton.setVisibility(v);
            layDropDown.setVisibility(v);
            layCheckBox.setVisibility(View.VISIBLE);
            layImage.setVisibility(v);
            layNumberBox.setVisibility(v);
            layTextBox.setVisibility(v);
        } else if (view.equalsIgnoreCase("layImage")) {
            layRadioButton.setVisibility(v);
            layDropDown.setVisibility(v);
            layCheckBox.setVisibility(v);
            layImage.setVisibility(View.VISIBLE);
            layNumberBox.setVisibility(v);
            layTextBox.setVisibility(v);
        } else if (view.equalsIgnoreCase("layNumberBox")) {
            layRadioButton.setVisibility(v);
            layDropDown.setVisibility(v);
            layCheckBox.setVisibility(v);
            layImage.setVisibility(v);
            layNumberBox.setVisibility(View.VISIBLE);
            layTextBox.setVisibility(v);
        } else if (view.equalsIgnoreCase("layTextBox")) {
            layRadioButton.setVisibility(v);
            layDropDown.setVisibility(v);
            layCheckBox.setVisibility(v);
            layImage.setVisibility(v);
            layNumberBox.setVisibility(v);
            layTextBox.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Lists the current question's options in a searchable dialog. A pick shows the option text
     * and stores its ID as the single answer. Any failure, such as an option ID that is not an
     * integer, is only printed.
     */
    public void getDropDownData() {
        try {
            final ListSearchDialog2 listSearchDialog2 = new ListSearchDialog2(getActivity());
            listSearchDialog2.setTitle("Select");

            pojoCampaignQuestionDetailsList = AppControl.getInstance().getAppDatabase().
                    getPOJOCampaignQuestionDetails_one(txtQuestion.getTag().toString(), campaignId);

            pojoCampaignQuestionDetailDropDown = new ArrayList<ListSearchDialogPOJO>();


            for (int i = 0; i < pojoCampaignQuestionDetailsList.size(); i++) {
                ListSearchDialogPOJO list = new ListSearchDialogPOJO();
                // The dialog works with integer IDs, so each option ID is parsed; the chosen ID
                // comes back as an int and is turned into a string again for storage.
                list.setId(Integer.parseInt(pojoCampaignQuestionDetailsList.get(i).getId()));
                list.setName(pojoCampaignQuestionDetailsList.get(i).getQuestionOption());
                pojoCampaignQuestionDetailDropDown.add(list);

            }

            listSearchDialog2.setListData(pojoCampaignQuestionDetailDropDown, "");
            listSearchDialog2.show();
            listSearchDialog2.setListener(new OnListSearchDialogSelectedListener() {
                @Override
                public void onSelectedPositon(int id, String name) {
                    listSearchDialog2.dismiss();
                    textViewDropDown.setText(name);
                    textViewDropDownId = id + "";

                    answerDummyList = new ArrayList<String>();
                    answerDummyList.add(textViewDropDownId);

                    setAnswer(answerDummyList);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the radio group from the question's options, tagging each button with its option
     * ID. It then re-checks the button whose ID matches a stored answer.
     */
    public void getRadioButton() {

        pojoCampaignQuestionDetailsList = AppControl.getInstance().getAppDatabase().getPOJOCampaignQuestionDetails_one(txtQuestion.getTag().toString(), campaignId);
        RadioButton[] rb = new RadioButton[pojoCampaignQuestionDetailsList.size()];
        // Clears buttons left from an earlier radio question so that child index i lines up with
        // option row i in the restore loop below.
        radioGroup.removeAllViews();

        for (int i = 0; i < pojoCampaignQuestionDetailsList.size(); i++) {
            rb[i] = new RadioButton(getActivity());
            rb[i].setText(pojoCampaignQuestionDetailsList.get(i).getQuestionOption());
            rb[i].setTag(pojoCampaignQuestionDetailsList.get(i).getId());
            radioGroup.addView(rb[i], i);
            // A check change stores the tag of the checked button as a one-item answer. A null
            // lookup result, as when the check is cleared, stores nothing.
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    RadioButton checkedRadioButton = (RadioButton) group.findViewById(checkedId);
                    if (checkedRadioButton != null) {
                        answerDummyList = new ArrayList<String>();
                        answerDummyList.add(checkedRadioButton.getTag().toString());
                        setAnswer(answerDummyList);
                    }
                }
            });
        }

        // The listener is already attached at this point, so `setChecked` here fires it and writes
        // the same option ID back into the slot.
        for (int i = 0; i < pojoCampaignQuestionDetailsList.size(); i++) {
            if (answerMain.get(questionCount - 1) != null) {
                for (int j = 0; j < answerMain.get(questionCount - 1).size(); j++) {
                    Log.e("===u===", answerMain.get(questionCount - 1).get(j).getAnswer());
                    if (pojoCampaignQuestionDetailsList.get(i).getId().equalsIgnoreCase(answerMain.get(questionCount - 1).get(j).getAnswer())) {
                        ((RadioButton) (radioGroup.getChildAt(i))).setChecked(true);
                    }
                }
            }
        }
    }

    /**
     * Builds one check box per option, tagged with the option ID. Stored answers are restored as
     * checks, and the current selection is kept in `answerDummyList` so toggles can add or remove
     * IDs.
     */
    public void getCheckBox() {
        // Rebuilt before restoring, so it starts as exactly the stored IDs and later toggles edit
        // that set.
        answerDummyList = new ArrayList<String>();

        pojoCampaignQuestionDetailsList = AppControl.getInstance().getAppDatabase().
                getPOJOCampaignQuestionDetails_one(txtQuestion.getTag().toString(), campaignId);
        CheckBox[] cb = new CheckBox[pojoCampaignQuestionDetailsList.size()];
        // Drops boxes from an earlier check-box question before adding this question's options.
        layCheckBoxValue.removeAllViews();

        for (int i = 0; i < pojoCampaignQuestionDetailsList.size(); i++) {
            cb[i] = new CheckBox(getActivity());
            cb[i].setText(pojoCampaignQuestionDetailsList.get(i).getQuestionOption());
            cb[i].setTag(pojoCampaignQuestionDetailsList.get(i).getId());

            // `setChecked` runs before the listener is attached, so restoring does not call
            // `setAnswer`. Only the restored IDs are added to `answerDummyList`.
            if (answerMain.get(questionCount - 1) != null) {

                for (int j = 0; j < answerMain.get(questionCount - 1).size(); j++) {
                    Log.e("===u===", answerMain.get(questionCount - 1).get(j).getAnswer());
                    if (pojoCampaignQuestionDetailsList.get(i).getId().equalsIgnoreCase(answerMain.get(questionCount - 1).get(j).getAnswer())) {
                        cb[i].setChecked(true);
                        answerDummyList.add(answerMain.get(questionCount - 1).get(j).getAnswer() + "");
                    }
                }
            }

            cb[i].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        answerDummyList.add(buttonView.getTag().toString() + "");
                    } else {
                        // `remove` is given an index found by `indexOf`, so it removes by
                        // position. The tag is present because it was added when the box was
                        // checked or restored. Unchecking the last box leaves an empty list, which
                        // `setAnswer` stores as null.
                        answerDummyList.remove(answerDummyList.indexOf(buttonView.getTag().toString()));
                    }

                    setAnswer(answerDummyList);
                }
            });

            layCheckBoxValue.addView(cb[i]);
        }

    }

    /**
     * Every capture uses the same request code; `imgFlag`, set by the caller, decides which of the
     * three slots receives the photo.
     */
    public void getImage() {
        openCamera(REQUEST_IMAGE_CAPTURE1);
    }

    /**
     * Copies each value's string form into a new answer list and puts it in the current question's
     * slot, replacing any earlier answer. An empty list stores null, so the question counts as
     * unanswered again.
     */
    public void setAnswer(List answerList) {

        answers = new ArrayList<POJOAnswers>();

        for (int i = 0; i < answerList.size(); i++) {
            POJOAnswers pojoAnswers = new POJOAnswers();
            pojoAnswers.setAnswer(answerList.get(i).toString());
            answers.add(pojoAnswers);
        }

        if (answers.size() == 0) {
            answerMain.set(questionCount - 1, null);
        } else {
            answerMain.set(questionCount - 1, answers);
        }
        for (int i = 0; i < answerMain.size(); i++) {
            Log.e("answerMain====", "" + String.valueOf(answerMain.get(i)));
        }
    }

    /**
     * Binds every widget and makes this fragment the click handler. It hides all six question
     * layouts until `getQuestion` shows one.
     */
    private void initViews() {
        radioGroup = (RadioGroup) fragmentView.findViewById(R.id.radioGroup);
        layRadioButton = (LinearLayout) fragmentView.findViewById(R.id.layRadioButton);
        layDropDown = (LinearLayout) fragmentView.findViewById(R.id.layDropDown);
        layCheckBox = (LinearLayout) fragmentView.findViewById(R.id.layCheckBox);
        layImage = (LinearLayout) fragmentView.findViewById(R.id.layImage);
        layNumberBox = (LinearLayout) fragmentView.findViewById(R.id.layNumberBox);
        layTextBox = (LinearLayout) fragmentView.findViewById(R.id.layTextBox);

        layRadioButton.setVisibility(View.GONE);
        layDropDown.setVisibility(View.GONE);
        layCheckBox.setVisibility(View.GONE);
        layImage.setVisibility(View.GONE);
        layNumberBox.setVisibility(View.GONE);
        layTextBox.setVisibility(View.GONE);

        layCheckBoxValue = (LinearLayout) fragmentView.findViewById(R.id.layCheckBoxValue);

        txtQuestionCount = (TextView) fragmentView.findViewById(R.id.txtQuestionCount);
        txtQuestion = (TextView) fragmentView.findViewById(R.id.txtQuestion);
        textViewDropDown = (TextView) fragmentView.findViewById(R.id.textViewDropDown);
        textViewDropDown.setOnClickListener(this);
        imgImage = (ImageView) fragmentView.findViewById(R.id.imgImage);
        imgImage.setOnClickListener(this);
        imgImage2 = (ImageView) fragmentView.findViewById(R.id.imgImage2);
        imgImage2.setOnClickListener(this);
        imgImage3 = (ImageView) fragmentView.findViewById(R.id.imgImage3);
        imgImage3.setOnClickListener(this);

        button_next = (Button) fragmentView.findViewById(R.id.button_next);
        button_prev = (Button) fragmentView.findViewById(R.id.button_prev);
        button_next.setOnClickListener(this);
        button_prev.setOnClickListener(this);
        button_imgImage = (Button) fragmentView.findViewById(R.id.button_imgImage);
        button_imgImage2 = (Button) fragmentView.findViewById(R.id.button_imgImage2);
        button_imgImage3 = (Button) fragmentView.findViewById(R.id.button_imgImage3);

        button_imgImage.setOnClickListener(this);
        button_imgImage2.setOnClickListener(this);
        button_imgImage3.setOnClickListener(this);


        extNumberBox = (EditText) fragmentView.findViewById(R.id.extNumberBox);
        // The digits key listener allows a sign and a decimal point; the filter set below then
        // limits the shape of the number.
        extNumberBox.setKeyListener(DigitsKeyListener.getInstance(true, true));
        extTextBox = (EditText) fragmentView.findViewById(R.id.extTextBox);
        txtMin = (TextView) fragmentView.findViewById(R.id.txtMin);
        txtChar = (TextView) fragmentView.findViewById(R.id.txtChar);

        extNumberBox.setFilters(new InputFilter[] {filter});
    }

    /**
     * Saves the typed value for number and text questions, which have no change listener of their
     * own. It then either opens the review or advances, depending on the label `setQuestionCount`
     * gave the Next button.
     */
    public void next() {

        TEMP = "";
        INPUT = "";

        if (pojoCampaignQuestionList.get(questionCount - 1).getQuestionTypeId().equalsIgnoreCase("4")) {
            answerDummyList = new ArrayList<String>();
            answerDummyList.add(extNumberBox.getText().toString().trim());

            setAnswer(answerDummyList);

        } else if (pojoCampaignQuestionList.get(questionCount - 1).getQuestionTypeId().equalsIgnoreCase("6")) {
            answerDummyList = new ArrayList<String>();
            answerDummyList.add(extTextBox.getText().toString().trim());
            setAnswer(answerDummyList);
        }

        // On the last question, the answer slots, including null ones, are wrapped in
        // `POJOAnswersMain`, turned into JSON, and sent with the incoming arguments to
        // `FragmentReview`.
        if (button_next.getText().equals("Preview")) {

            POJOAnswersMain pojoAnswersMain = new POJOAnswersMain();
            pojoAnswersMain.setAnswerMain(answerMain);
            String answerMainString = new Gson().toJson(pojoAnswersMain);

            bundle = new Bundle();
            bundle.putString("jsonObjectString", jsonObjectString);
            bundle.putString("campaignId", campaignId);
            bundle.putString("machineId", machineId);
            bundle.putString("machineName", machineName);
            bundle.putString("targetId", targetId);
            bundle.putString("answerMainString", answerMainString);

            ((MainActivity) getActivity()).displayView(new FragmentReview(), bundle);
        }
        // The two label checks exclude each other, so a click either previews or advances, never
        // both.
        if (button_next.getText().equals("Next")) {
            // The counter is read back from the view's tag before being incremented; moving from
            // question 2 gives 3.
            questionCount = Integer.parseInt(txtQuestionCount.getTag().toString());
            questionCount = questionCount + 1;

            setQuestionCount();

        }
    }

    /**
     * Handles every clickable view. For Next, it first checks that the question on screen has an
     * answer of the right kind and shows a one-button alert when it does not.
     */
    @Override
    public void onClick(View v) {
        if (v == button_next) {
            if (pojoCampaignQuestionList.get(questionCount - 1).getQuestionTypeId().equalsIgnoreCase("1")) {
                if (answerMain.get(questionCount - 1) == null) {
                    mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Please select answer");
                    mandatoryFieldAlert.show();
                } else {
                    next();
                }
            } else if (pojoCampaignQuestionList.get(questionCount - 1).getQuestionTypeId().equalsIgnoreCase("2")) {
                if (answerMain.get(questionCount - 1) == null) {
                    mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Please select answer");
                    mandatoryFieldAlert.show();
                } else {
                    next();
                }
            } else if (pojoCampaignQuestionList.get(questionCount - 1).getQuestionTypeId().equalsIgnoreCase("3")) {
                if (answerMain.get(questionCount - 1) == null) {
                    mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Please select answer");
                    mandatoryFieldAlert.show();
                } else {
                    next();
                }
            } else if (pojoCampaignQuestionList.get(questionCount - 1).getQuestionTypeId().equalsIgnoreCase("4")) {
                // Checks run in order. Empty or a lone "." asks for input. A value below `min` or
                // above `max` names that bound. Both bounds being zero reports an invalid range.
                // For example, with a range of 10 to 100, typing 5 shows "Minimum range is 10.0",
                // and typing 50 moves on.
                if (extNumberBox.getText().toString().trim().equalsIgnoreCase("")
                        || extNumberBox.getText().toString().trim().equals(".")) {
                    mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Please enter answer");
                    mandatoryFieldAlert.show();

                } else if (Double.parseDouble(extNumberBox.getText().toString().trim()) < min) {
                    mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Minimum range is " + min);
                    mandatoryFieldAlert.show();
                } else if (Double.parseDouble(extNumberBox.getText().toString().trim()) > max) {
                    mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Maximum range is " + max);
                    mandatoryFieldAlert.show();
                } else if (min == 0.0 && max == 0.0) {
                    mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Invalid input range");
                    mandatoryFieldAlert.show();
                } else {
                    next();
                }
            } else if (pojoCampaignQuestionList.get(questionCount - 1).getQuestionTypeId().equalsIgnoreCase("5")) {
                // A photo question passes once any capture has been stored, because its answer
                // then always has three entries, even if some are empty strings.
                if (answerMain.get(questionCount - 1) == null) {
                    mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Please capture image");
                    mandatoryFieldAlert.show();
                } else {
                    next();
                }
            } else if (pojoCampaignQuestionList.get(questionCount - 1).getQuestionTypeId().equalsIgnoreCase("6")) {
                if (extTextBox.getText().toString().trim().equalsIgnoreCase("")) {
                    mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Please enter answer");
                    mandatoryFieldAlert.show();
                } else {
                    next();
                }
            }
        }

        // Prev moves back one using the counter from the tag; `setQuestionCount` hides Prev on
        // question 1, so the counter stays at 1 or above.
        if (v == button_prev) {
            TEMP = "";
            INPUT = "";
            questionCount = Integer.parseInt(txtQuestionCount.getTag().toString());
            questionCount = questionCount - 1;
            setQuestionCount();

        }
        if (v == textViewDropDown) {
            getDropDownData();
        }
        // Tapping an image or its button has the same effect. Photo 2 needs photo 1 and photo 3
        // needs photo 2, which is checked by comparing the previous image's drawable state with
        // the capture placeholder's.
        if (v == imgImage) {
            imgFlag = "button_imgImage";
            getImage();
        }
        if (v == imgImage2) {
            if (!imgImage.getDrawable().getConstantState().equals(getResources().getDrawable(R.mipmap.capture).getConstantState())) {
                imgFlag = "button_imgImage2";
                getImage();
            } else {
                mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Please capture previous image first");
                mandatoryFieldAlert.show();
            }
        }
        if (v == imgImage3) {

            if (!imgImage2.getDrawable().getConstantState().equals(getResources().getDrawable(R.mipmap.capture).getConstantState())) {
                imgFlag = "button_imgImage3";
                getImage();
            } else {
                mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Please capture previous image first");
                mandatoryFieldAlert.show();
            }
        }
        if (v == button_imgImage) {
            imgFlag = "button_imgImage";
            getImage();
        }
        if (v == button_imgImage2) {
            if (!imgImage.getDrawable().getConstantState().equals(getResources().getDrawable(R.mipmap.capture).getConstantState())) {
                imgFlag = "button_imgImage2";
                getImage();
            } else {
                mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Please capture previous image first");
                mandatoryFieldAlert.show();
            }
        }
        if (v == button_imgImage3) {
            if (!imgImage2.getDrawable().getConstantState().equals(getResources().getDrawable(R.mipmap.capture).getConstantState())) {
                imgFlag = "button_imgImage3";
                getImage();
            } else {
                mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Please capture previous image first");
                mandatoryFieldAlert.show();
            }
        }
    }

    /**
     * Request code shared by all three photo slots.
     */
    static final int REQUEST_IMAGE_CAPTURE1 = 1;

    /**
     * Logs the response outside live mode and passes it to the base class. A null response calls
     * `timeout()` first and still forwards the null.
     */
    @Override
    public void onSuccess(JSONObject response, String apiName) {
        if (response != null) {
            try {
                if (!AppConstants.IS_LIVE)
                    DebugLog.showLogCat("onSuccess===", response.toString() + "");
                super.onSuccess(response, apiName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            timeout();
            super.onSuccess(response, apiName);
        }
    }

    /**
     * Kept so that each new text question replaces the previous watcher instead of adding another
     * one.
     */
    private TextWatcher textBoxWatcher;

    /**
     * Attaches a watcher that cuts the text back to `lengthOfChar` and drops a last character that
     * fails the allowed-character pattern. The `lenght` argument is used only by callers; the
     * watcher reads the field.
     */
    public void checkTextBoxValidation(final Context mContext, final EditText editText, final int lenght) {

        // Removes the old watcher first, so only one watcher acts on the box.
        if (textBoxWatcher != null) {
            editText.removeTextChangedListener(textBoxWatcher);
        }
        textBoxWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            // Drops the last character when the text is too long or holds a disallowed character
            @Override
            public void afterTextChanged(Editable s) {

                try {
                    String entered_string = editText.getText().toString();
                    // Empty text needs no check; it is also where the clear in the catch block
                    // ends up.
                    if (!entered_string.equals("")) {
                        // Too long by at least one character: the last character is removed.
                        // `setText` fires this watcher again, so longer text shrinks one character
                        // per pass. For example, with a limit of 5, pasted "abcdefg" goes to
                        // "abcdef", then "abcde".
                        if (entered_string
                                .length() >= lengthOfChar + 1) {
                            try {
                                editText.setText(editText.getText()
                                        .toString()
                                        .substring(
                                                0,
                                                editText.getText()
                                                        .toString()
                                                        .length() - 1));
                                // Moves the cursor to the end, because `setText` would otherwise
                                // put it at the start.
                                editText.setSelection(editText.getText()
                                        .length());
                            } catch (Exception e) {
                            }
                        } else {


                            // The pattern is tested against the whole text. When it fails, only
                            // the last character is removed, which assumes the text was valid
                            // before the latest edit.
                            if (!entered_string
                                    .matches("[a-zA-Z0-9 -_.,:~!@$%^&*()_+-={}|?/`#-]+")) {

                                try {
                                    editText.setText(editText.getText().toString()
                                            .substring(0,
                                                    editText.getText().toString().length() - 1));
                                    editText.setSelection(editText.getText().length());
                                } catch (Exception e) {
                                }
                            }
                        }

                    }

                } catch (Exception e) {
                    // Any other failure empties the box instead of leaving partial text.
                    editText.setText("");
                    editText.setSelection(editText.getText().length());
                }
            }
        };
        editText.addTextChangedListener(textBoxWatcher);
    }

    /**
     * Starts the camera only when some activity can handle the capture intent; otherwise the tap
     * does nothing.
     */
    private void openCamera(int cameraRequest) {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivityForResult(takePictureIntent, cameraRequest);
        }
    }

    /**
     * Set by `onClick` before each capture to name the image slot the result belongs to.
     */
    String imgFlag;
    Bitmap bitmapSparePart1 = null;

    /**
     * On a successful capture, the bitmap in the result's "data" extra is shown in the slot named
     * by `imgFlag`. It is stored in the matching index of the three-item `answerDummyList` as
     * encoded text, and then all three slots are saved as the answer.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled capture, or one with another request code, changes nothing.
        if (requestCode == REQUEST_IMAGE_CAPTURE1 && resultCode == getActivity().RESULT_OK) {

            Bundle extras = data.getExtras();
            bitmapSparePart1 = (Bitmap) extras.get("data");

            if (imgFlag.equalsIgnoreCase("button_imgImage")) {
                imgImage.setImageBitmap(bitmapSparePart1);
                answerDummyList.set(0, ImageConversion.encodeToBase64(bitmapSparePart1));
                setAnswer(answerDummyList);

            } else if (imgFlag.equalsIgnoreCase("button_imgImage2")) {
                imgImage2.setImageBitmap(bitmapSparePart1);
                answerDummyList.set(1, ImageConversion.encodeToBase64(bitmapSparePart1));
                setAnswer(answerDummyList);

            } else if (imgFlag.equalsIgnoreCase("button_imgImage3")) {
                imgImage3.setImageBitmap(bitmapSparePart1);
                answerDummyList.set(2, ImageConversion.encodeToBase64(bitmapSparePart1));
                setAnswer(answerDummyList);

            }
        }
    }

    /**
     * Appends a typed token to `INPUT` and returns the token if the result stays within five
     * characters, or within two digits after a point. It returns an empty string otherwise.
     * `INPUT` grows only when the token is accepted.
     */
    private CharSequence basicservicetaxEditTextvalidate(String Token) {
        Log.e("Token===", Token + "");
        Log.e("INPUT===", INPUT + "");
        TEMP = INPUT;
        TEMP += Token;
        Log.e("TEMP===", TEMP + "");
        // Once the text contains a point, only the part after it is limited. For example, with
        // `INPUT` "12.3", the token "4" gives "12.34" and is accepted, while a further "5" gives a
        // three-digit fraction and is rejected.
        if (TEMP.contains(".")) {
            try {
                String FractionNo = TEMP.split("\\.")[1];
                if (FractionNo.length() > 2) {
                    Token = "";
                } else {
                    INPUT = TEMP;
                }
            } catch (ArrayIndexOutOfBoundsException e) {
                // "12." splits into a single part, so index 1 throws; the text is accepted because
                // nothing follows the point yet.
                INPUT = TEMP;
            }
        } else {


            // Without a point, the limit is five characters; "12345" plus "6" is rejected.
            if (TEMP.length() > 5) {
                Token = "";
            } else {
                INPUT = TEMP;
            }

        }


        return Token;
    }


}
