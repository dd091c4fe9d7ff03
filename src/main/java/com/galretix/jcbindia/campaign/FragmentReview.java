/*
 * Shows one campaign's questions from the local database alongside the answers passed in as JSON,
 * for a final check before checkout. onCreateView reads the arguments and decodes answerMainString
 * with Gson into the answer lists the adapter displays. Submit builds an answers JSON through
 * RequestParams, stores it under "Answers" in the JSON object received as jsonObjectString, and
 * opens FragmentCampaignCheckout with the same identifiers. Edit calls removeFrag(1). Back asks
 * for confirmation and then calls removeFrag(4).
 */
package com.galretix.jcbindia.campaign;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.google.gson.Gson;
import com.galretix.jcbindia.AppControl;
import com.galretix.jcbindia.BaseFragment;
import com.galretix.jcbindia.MainActivity;
import com.galretix.jcbindia.R;
import com.galretix.jcbindia.db.pojo.campaign.POJOAnswers;
import com.galretix.jcbindia.db.pojo.campaign.POJOAnswersMain;
import com.galretix.jcbindia.db.pojo.campaign.POJOCampaignQuestionList;
import com.galretix.ui.dialog.AppAlertDialog;
import com.galretix.util.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentReview extends BaseFragment implements AdapterView.OnItemClickListener, View.OnClickListener
{
	View			fragmentView;
	ListView		listView;
	QuestionAdapter	questionAdapter;
	AppAlertDialog	mandatoryFieldAlert;
	
	ArrayList<POJOCampaignQuestionList>	pojoCampaignQuestionList;

	Bundle bundle;
	String campaignId;
	String machineId;
	String machineName;
	String jsonObjectString;
	String targetId;
	Button button_submit;
	Button button_edit;
	JSONObject jsonObject;
	String answerMainString;
	POJOAnswersMain pojoAnswersMain;
	List<List<POJOAnswers>> answerMain =null;
	int msgCode = 0;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onResume()
	{
		super.onResume();
	    // The root view must be focusable and focused to receive key events. The listener is
	    // attached again on each resume.
	    getView().setFocusableInTouchMode(true);
	    getView().requestFocus();
	    getView().setOnKeyListener(new View.OnKeyListener() 
	    {
		@Override
		public boolean onKey(View v, int keyCode, KeyEvent event) {
			 
		    // Reacting only to ACTION_UP shows one dialog per press. Returning true consumes Back,
		    // so the activity does not pop the fragment by itself.
		    if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) 
		    {
		    	final AppAlertDialog appAlertDialog = new AppAlertDialog( getActivity());
				appAlertDialog.setDialog(getResources().getString(R.string.confirmation_message),"Do you really want to leave this campaign incomplete ?");
				appAlertDialog.show2Buttons(true);
				appAlertDialog.show();
				appAlertDialog.setListener1(new AppAlertDialog.OnButton1ClickListener() 
				{
					
					@Override
					public void onButton1Click() 
					{
						appAlertDialog.dismiss();
						Log.e("====","YES");
						((MainActivity) getActivity()).removeFrag(4);
					}
				});
				appAlertDialog.setListener2(new AppAlertDialog.OnButton2ClickListener() 
				{
					
					@Override
					public void onButton2Click() 
					{
						appAlertDialog.dismiss();
						Log.e("====","NO");
					}
				});
		        return true;
		    } else 
		    {
		    return false;
		    }
		}
	     
	    });
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		if (fragmentView == null)
		{
			// Inflate the layout for this fragment
			fragmentView = inflater.inflate(R.layout.fragment_fragment_review, container, false);

			((MainActivity) getActivity()).toolbarEnable(false);
			((MainActivity) getActivity()).showSync(false);

			initViews();

			mandatoryFieldAlert = new AppAlertDialog(getActivity());
			mandatoryFieldAlert.show2Buttons(false);
			mandatoryFieldAlert.setListener1(new AppAlertDialog.OnButton1ClickListener()
			{
				@Override
				public void onButton1Click()
				{
					mandatoryFieldAlert.dismiss();
				}
			});

			// Any failure here skips the remaining assignments. For example, a null
			// answerMainString makes Gson return null, getAnswerMain then throws, and answerMain
			// stays null.
			try
			{
				jsonObjectString    = getArguments().getString("jsonObjectString");
				campaignId    = getArguments().getString("campaignId");
				machineId 	= getArguments().getString("machineId");
				machineName = getArguments().getString("machineName");
				targetId = getArguments().getString("targetId");
				answerMainString = getArguments().getString("answerMainString");
				Gson gson = new Gson();
				pojoAnswersMain = gson.fromJson(answerMainString, POJOAnswersMain.class);
				answerMain = pojoAnswersMain.getAnswerMain();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			listView.setOnItemClickListener(this);
			getList();
		}
		return fragmentView;
	}

	private void initViews()
	{
		listView  	  = (ListView) fragmentView.findViewById(R.id.listView);
		button_submit = (Button)fragmentView.findViewById(R.id.button_submit);
		button_submit.setOnClickListener(this);
		button_edit=(Button)fragmentView.findViewById(R.id.button_edit);
		button_edit.setOnClickListener(this);
	}

	private void getList()
	{
		try
		{
			// A database error is treated like an empty result, so the list gets no adapter.
			pojoCampaignQuestionList = AppControl.getInstance().getAppDatabase().getPOJOCampaignQuestion(campaignId);
		}
		catch (Exception e)
		{
			pojoCampaignQuestionList = null;
			e.printStackTrace();
		}
		if(pojoCampaignQuestionList != null)
		{
			questionAdapter = new QuestionAdapter(getActivity(), pojoCampaignQuestionList,answerMain);
			listView.setAdapter(questionAdapter);
		}

	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{

	}
	@Override
	public void onClick(View view)
	{
		// Submit sends the question list with answerMain, both set during onCreateView. They are
		// null if that setup failed.
		if (view==button_submit)
		{
			RequestParams params = RequestParams.getInstance();
			saveOffline(params.getQuestionSubmitParams(campaignId,targetId,AppControl.getInstance().getAppPreference().getUserId()+"",pojoCampaignQuestionList,answerMain));
			
		}
		if(view==button_edit)
		{
			((MainActivity) getActivity()).removeFrag(1);
		
		}
	}
	
	public void saveOffline(JSONObject obj)
	{
		
		Log.e("=====","saveOffline()");
		try
		{
			// Parses the original string on each submit, so "Answers" is replaced rather than
			// piled onto an earlier result.
			jsonObject = new JSONObject(jsonObjectString);
			jsonObject.put("Answers",obj);
		}
		catch (JSONException e1)
		{
			e1.printStackTrace();
		}
		goToNext();
	}
	public void goToNext()
	{

		// Forwards the identifiers read in onCreateView, plus "page" naming this screen as the
		// sender. answerMainString is not forwarded.
		bundle = new Bundle();
		bundle.putString("jsonObjectString",jsonObject.toString());
		bundle.putString("campaignId",campaignId);
		bundle.putString("machineId", machineId);
		bundle.putString("machineName", machineName);
		bundle.putString("targetId",targetId);
		bundle.putString("page", "FragmentReview");
		((MainActivity) getActivity()).displayView(new FragmentCampaignCheckout(), bundle);
	}
}
