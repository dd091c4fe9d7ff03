/*
 * Shows the start screen for one campaign and hands the user on from it. onCreateView inflates the
 * layout once and fills the customer, campaign and machine labels from the fragment arguments. It
 * then looks up the campaign's banner URL in the local database by campaignId and loads it into an
 * ImageView with Picasso, but only when the URL is non-empty and the network is available. onClick
 * routes the start button to FragmentQuestion through goToNext, the view link to FragmentDocView,
 * and the target and objective links to CampaignTODialog. When AppConstants.IS_LIVE is set,
 * Picasso is built on an OkHttp client whose TLS trusts the certificates in the bundled BKS
 * keystore.
 */
package com.galretix.jcbindia.campaign;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.picasso.OkHttpDownloader;
import com.squareup.picasso.Picasso;
import com.galretix.jcbindia.AppControl;
import com.galretix.jcbindia.BaseFragment;
import com.galretix.jcbindia.MainActivity;
import com.galretix.jcbindia.R;
import com.galretix.jcbindia.db.AppDBConstants;
import com.galretix.ui.dialog.AppAlertDialog;
import com.galretix.util.AppConstants;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class FragmentStartCampaign extends BaseFragment implements View.OnClickListener{

    /**
     * Inflated once and kept while the fragment instance lives, so the setup in onCreateView runs
     * only while this is null and later calls return the same view.
     */
    View fragmentView;
    AppAlertDialog mandatoryFieldAlert;
    Button button_start;
    ImageView img_banner;
    String jsonObjectString;
    /**
     * Copied from the fragment arguments in onCreateView; campaignId also keys the banner lookup
     * and is passed on by onClick and goToNext.
     */
    String customerName,campaignName,customerMobile,campaignId,machineId,targetId,machineName,bannerUrl;
    TextView txtView_customer_name,txt_campaigns_name,txt_machine_number,txtView,txt_target,txt_objective;
    LinearLayout layOne;
    /**
     * Reused for each navigation; onClick and goToNext assign a new Bundle to it before filling
     * it.
     */
    Bundle bundle;
    /**
     * The two candidate values for host, chosen by the banner URL's prefix.
     */
    String host_delwdp = "files.example";
    String host_smart_serve = "portal.example";
    /**
     * Host expected for the banner. onCreateView sets it to one of the two
     * hosts above, based on the banner URL's prefix, before any banner is loaded.
     */
    String host = "portal.example";

    /**
     * Runs on every resume, so the title is set again when the user returns to this screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity)getActivity()).updateTitle("Campaign".toUpperCase());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {

        if (fragmentView == null) {
            // Toolbar and sync are turned off only on the first inflation, because later calls
            // skip this block.
            fragmentView = inflater.inflate(R.layout.fragment_start_campaign, container, false);
            ((MainActivity)getActivity()).toolbarEnable(false);
            ((MainActivity)getActivity()).showSync(false);
            initViews();

            // Single-button alert whose button only dismisses it.
            mandatoryFieldAlert = new AppAlertDialog(getActivity());
            mandatoryFieldAlert.show2Buttons(false);
            mandatoryFieldAlert.setListener1(new AppAlertDialog.OnButton1ClickListener() {
                @Override
                public void onButton1Click() {
                    mandatoryFieldAlert.dismiss();
                }
            });

            // A missing arguments bundle throws here; the catch only prints it, so the fields stay
            // null and the banner lookup below runs with a null campaignId.
            try{
                jsonObjectString = getArguments().getString("jsonObjectString");
                campaignId = getArguments().getString("campaignId");
                machineId = getArguments().getString("machineId");
                targetId = getArguments().getString("targetId");
                customerName = getArguments().getString("customerName");
                customerMobile = getArguments().getString("customerMobile");
                campaignName = getArguments().getString("campaignName");
                machineName = getArguments().getString("machineName");

                txtView_customer_name.setText(customerName);
                txt_campaigns_name.setText(campaignName);
                txt_machine_number.setText(machineName);

                // Each link label is wrapped in a SpannableString with an UnderlineSpan from 0 to
                // its full length, so its whole text is underlined.
                String string1 = new String(getResources().getString(R.string.view));
                SpannableString content = new SpannableString(string1);
                content.setSpan(new UnderlineSpan(), 0, string1.length(), 0);
                txtView.setText(content);

                String string2 = new String(getResources().getString(R.string.view_target));
                SpannableString content2 = new SpannableString(string2);
                content2.setSpan(new UnderlineSpan(), 0, string2.length(), 0);
                txt_target.setText(content2);

                String string3 = new String(getResources().getString(R.string.view_objective));
                SpannableString content3 = new SpannableString(string3);
                content3.setSpan(new UnderlineSpan(), 0, string3.length(), 0);
                txt_objective.setText(content3);
            }catch(Exception e){
                e.printStackTrace();
            }

            // Reads the banner column of the campaign-list row whose id equals campaignId; the
            // result is used with length() straight away, so get_id must return a non-null string
            // here.
            bannerUrl = AppControl.getInstance().getAppDatabase().get_id(AppDBConstants.KEY_CAMPAIGN_LIST_BANNER,AppDBConstants.TABLE_CAMPAIGN_LIST,AppDBConstants.KEY_CAMPAIGN_LIST_ID,campaignId);

            // An empty URL, like an unavailable network, hides the banner entirely.
            if(bannerUrl.length()>0){
                img_banner.setVisibility(View.VISIBLE);
                if (AppControl.getInstance().isNetworkAvailable()) {

                    if(bannerUrl.replace(" ","%20").startsWith("https://portal.example")){
                        host = host_smart_serve;
                    }else{
                        host = host_delwdp;
                    }

                    if(!AppConstants.IS_LIVE){
                        // resize(1024, 800) with onlyScaleDown shrinks only images larger than
                        // that target and leaves smaller ones at their size.
                        Picasso.with(getActivity()).load(bannerUrl.replace(" ","%20")).resize(1024,800).onlyScaleDown().into(img_banner);
                    }else{
                        // getInstance receives null, so it builds a new Picasso each time;
                        // setSingletonInstance throws once a singleton exists, and the catch
                        // leaves the earlier one in use.
                        Picasso picasso = null;
                        try {Picasso.setSingletonInstance(getInstance(getActivity(),picasso));}
                        catch (Exception e) {e.printStackTrace();}

                        // Only exceptions thrown while building the request reach this catch;
                        // failures during the later download are reported by Picasso, not here.
                        try
                        {Picasso.with(getActivity()).load(bannerUrl.replace(" ","%20")).resize(1024,800).onlyScaleDown().into(img_banner);}
                        catch (Exception e)
                        {Toast.makeText(getActivity(),"Banner is too large",Toast.LENGTH_SHORT).show();e.printStackTrace();}
                    }
                } else {img_banner.setVisibility(View.GONE);}
            }else{img_banner.setVisibility(View.GONE);}
        }
        return fragmentView;
    }

    /**
     * Requires fragmentView to be inflated; this fragment becomes the click listener for the start
     * button and the three underlined links.
     */
    private void initViews() {

        button_start = (Button)fragmentView.findViewById(R.id.button_start);
        button_start.setOnClickListener(this);
        txtView = (TextView)fragmentView.findViewById(R.id.txtView);
        txtView.setOnClickListener(this);
        txtView_customer_name = (TextView)fragmentView.findViewById(R.id.txtView_customer_name);
        txt_campaigns_name = (TextView)fragmentView.findViewById(R.id.txt_campaigns_name);
        txt_machine_number = (TextView)fragmentView.findViewById(R.id.txt_machine_number);
        txt_target = (TextView)fragmentView.findViewById(R.id.txt_target);
        txt_target.setOnClickListener(this);
        txt_objective = (TextView)fragmentView.findViewById(R.id.txt_objective);
        txt_objective.setOnClickListener(this);
        img_banner = (ImageView)fragmentView.findViewById(R.id.img_banner);
    }

    @Override
    public void onClick(View v) {

        // Each branch compares the clicked view by reference with the views stored in initViews.
        if(v == button_start){
            goToNext();
        }

        if(v == txtView){
            bundle = new Bundle();
            bundle = new Bundle();
            bundle.putString("campaignId", campaignId);
            ((MainActivity)getActivity()).displayView(new FragmentDocView(), bundle);
        }

        if(v == txt_target){
            try {
                // If the dialog throws Resources.NotFoundException, it is only printed and no
                // dialog appears.
                CampaignTODialog alert = new CampaignTODialog(getActivity(), "Campaign Targets", campaignId);
                alert.show();
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
        }

        if(v == txt_objective){
            try {
                CampaignTODialog alert = new CampaignTODialog(getActivity(), "Campaign Objectives", campaignId);
                alert.show();
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * FragmentQuestion gets campaignId, machineId, machineName, targetId and jsonObjectString
     * under the keys they were read with; the customer name and mobile are not passed on.
     */
    public void goToNext(){

        bundle = new Bundle();
        bundle.putString("campaignId", campaignId);
        bundle.putString("machineId",machineId);
        bundle.putString("machineName",machineName);
        bundle.putString("targetId",targetId);
        bundle.putString("jsonObjectString",jsonObjectString);
        ((MainActivity)getActivity()).displayView(new FragmentQuestion(), bundle);
    }

    /**
     * Returns pic unchanged when it is non-null; otherwise it builds a Picasso on OkHttp, and
     * returns null if any of the five checked exceptions from getSSLSocketFactory is thrown.
     */
    public Picasso getInstance(final Context context,Picasso pic) {
        Picasso picasso = pic;
        if (picasso == null) {
            try {
                Picasso.Builder builder = new Picasso.Builder(context);
                OkHttpClient okHttpClient = new OkHttpClient();
                // TLS connections for banner downloads use the keystore-backed socket factory and
                // the verifier below.
                okHttpClient.setSslSocketFactory(getSSLSocketFactory());
                okHttpClient.setHostnameVerifier(getHostnameVerifier());
                OkHttpDownloader okHttpDownloader = new OkHttpDownloader(okHttpClient);
                builder.downloader(okHttpDownloader);
                picasso = builder.build();
            } catch (CertificateException e) {
                e.printStackTrace();
            } catch (KeyStoreException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (KeyManagementException e) {
                e.printStackTrace();
            }
        }
        return picasso;
    }

    // Verifies the session against the host actually being connected to
    private HostnameVerifier getHostnameVerifier() {
        HostnameVerifier hostnameVerifier = new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                HostnameVerifier hv = HttpsURLConnection.getDefaultHostnameVerifier();
                return hv.verify(hostname, session);
            }
        };
        return hostnameVerifier;
    }

    /**
     * Assumes the first entry is an X509TrustManager and delegates to it for issuers and server
     * chains.
     */
    private TrustManager[] getWrappedTrustManagers(TrustManager[] trustManagers) {
        final X509TrustManager originalTrustManager = (X509TrustManager) trustManagers[0];
        return new TrustManager[]{
                new X509TrustManager() {
                    public X509Certificate[] getAcceptedIssuers() {
                        return originalTrustManager.getAcceptedIssuers();
                    }
                    // For a non-empty client chain only the first certificate's validity dates are
                    // checked; an empty or null chain goes to the original manager, and a failure
                    // from either path is logged, not thrown.
                    public void checkClientTrusted(X509Certificate[] certs, String authType) {
                        try {
                            if (certs != null && certs.length > 0) {
                                certs[0].checkValidity();
                            } else {
                                originalTrustManager.checkClientTrusted(certs, authType);
                            }
                        } catch (CertificateException e) {
                            Log.e("checkClientTrusted", e.toString());
                        }
                    }
                    public void checkServerTrusted(X509Certificate[] certs, String authType) throws CertificateException {
                        // Server chain must be trusted by the bundled keystore
                        originalTrustManager.checkServerTrusted(certs, authType);
                    }
                }
        };
    }

    private SSLSocketFactory getSSLSocketFactory()
            throws CertificateException, KeyStoreException, IOException, NoSuchAlgorithmException, KeyManagementException {
        // Loads the keystore from the raw resource as BKS; the finally block closes the stream
        // even if loading fails.
        KeyStore trusted; String keyStorePassword="";
        String keyStoreType = "BKS";
        InputStream in = getResources().openRawResource(R.raw.mykeystore);
        try {
            if (keyStoreType == null || keyStoreType.length() == 0) {
                keyStoreType = KeyStore.getDefaultType();
            }
            trusted = KeyStore.getInstance(keyStoreType);
            trusted.load(in, keyStorePassword.toCharArray());
        } finally {
            in.close();
        }
        // The factory is initialised from the loaded keystore, so server chains pass only if they
        // lead to certificates in it.
        String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
        tmf.init(trusted);
        TrustManager[] trustManagers = tmf.getTrustManagers();
        trustManagers = getWrappedTrustManagers(trustManagers);
        // Null key managers mean no client certificate is offered; null randomness uses the
        // default source.
        SSLContext sslContext = SSLContext.getInstance("TLS");
        sslContext.init(null, trustManagers, null);
        return sslContext.getSocketFactory();
    }

}
