/*
 * Lists the documents stored in the local database for one campaign, and opens a tapped document
 * with an external viewer app, downloading it first if needed. A tap reads the row's URL into
 * shared fields: downloadUrl, fileNameDownload and type. If the file already exists under
 * JCB/Downloads it is opened at once. Otherwise DownloadFileAsync fetches it behind a progress
 * dialog and then asks whether to open it, reading those same fields. In live mode the download
 * uses HTTPS with a socket factory built from a bundled BKS keystore, a trust manager that also
 * checks the leaf certificate's dates, and the platform's default hostname check.
 */
package com.galretix.jcbindia.campaign;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.galretix.jcbindia.AppControl;
import com.galretix.jcbindia.MainActivity;
import com.galretix.jcbindia.R;
import com.galretix.jcbindia.db.pojo.campaign.POJODocView;
import com.galretix.ui.dialog.AppAlertDialog;
import com.galretix.util.AppConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class FragmentDocView extends Fragment implements AdapterView.OnItemClickListener
{
	View			fragmentView;
	ListView		listView;
	DocViewAdapter	docViewAdapter;
	AppAlertDialog	mandatoryFieldAlert;
	private ProgressDialog mProgressDialog;

	ArrayList<POJODocView>	pojoDocViews;

	Bundle bundle;
	String campaignId;
	String downloadUrl;
	String fileNameDownload;
	/**
	 * Folder for downloads, ending in a slash. Cancelling a download deletes the partial file by
	 * appending the bare name to this path.
	 */
	String downloadDirectory = Environment.getExternalStorageDirectory().toString()+"/JCB/Downloads/";
	/**
	 * Static, so the dialog's Cancel button can reach the running task. Each new download replaces
	 * it.
	 */
	private static DownloadFileAsync newTask;
	String type;
	String startsWith;

	/**
	 * Runs on every return to this screen, so the title is reset even after another fragment
	 * changed it.
	 */
	@Override 
	public void onResume() 
	{ 
		super.onResume(); 
		((MainActivity) getActivity()).updateTitle("Campaign".toUpperCase()); 
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// The inflated view is cached, so all setup below runs once per fragment instance. A view
		// coming back from the back stack is reused as it is.
		if (fragmentView == null)
		{
			// Inflate the layout for this fragment
			fragmentView = inflater.inflate(R.layout.fragment_fragment_doc_view, container, false);

			((MainActivity) getActivity()).toolbarEnable(false);
			((MainActivity) getActivity()).showSync(false);

			initViews();

			// Picks the only URL scheme downloadInformation accepts. Rows whose URL starts with
			// any other scheme are ignored.
			if (!AppConstants.IS_LIVE)
			{
				startsWith = "http://";
			}
			else
			{
				startsWith = "https://";
			}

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

			listView.setOnItemClickListener(this);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) 
			{
				// Allow file:// URIs to be handed to other apps
				try
				{
					Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
					m.invoke(null);
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
			}

			try
			{
				// Missing arguments throw here and are caught, which leaves campaignId null for
				// the database query below.
				campaignId = getArguments().getString("campaignId");
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}

			pojoDocViews = AppControl.getInstance().getAppDatabase().getPOJODocViewList(campaignId);

			getList();
		}
		return fragmentView;
	}

	private void initViews()
	{
		listView  	  = (ListView) fragmentView.findViewById(R.id.listView);
	}

	private void getList()
	{
		// A null result leaves the list without an adapter, so the screen stays empty.
		if(pojoDocViews != null)
		{
			docViewAdapter = new DocViewAdapter(getActivity(), pojoDocViews);
			listView.setAdapter(docViewAdapter);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// The row's URL is kept as the tag of its txtDownload view rather than taken from the
		// adapter by position.
		downloadUrl = ((TextView)view.findViewById(R.id.txtDownload)).getTag().toString();
		downloadInformation();
	}

	public void downloadInformation()
	{
		if (downloadUrl.startsWith(startsWith))
		{
			fileNameDownload = downloadUrl.substring(downloadUrl.lastIndexOf('/')+1,downloadUrl.length());
			downloadUrl      = downloadUrl.replace("&", "%26");
			downloadUrl      = downloadUrl.replace(" ", "%20");

			File extStore     = Environment.getExternalStorageDirectory();
			File myFile       = new File(extStore.getAbsolutePath() + "/JCB/Downloads/" + fileNameDownload); 
			// With no dot in the name, lastIndexOf gives -1 and type becomes the whole name. No
			// branch below then matches, and nothing opens.
			type = fileNameDownload.substring(fileNameDownload.lastIndexOf('.')+1,fileNameDownload.length());

			// An existing file is opened without any network check, so a file already on disk is
			// never fetched again.
			if(myFile.exists())
			{
				try
				{

					if(type.equalsIgnoreCase("jpg") || type.equalsIgnoreCase("jpeg") || type.equalsIgnoreCase("png"))
					{
						Intent intent = new Intent();
						intent.setAction(Intent.ACTION_VIEW);
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
						intent.setDataAndType(Uri.parse("file://"+myFile),"image/*");
						startActivity(intent);
					}
					else if(type.equalsIgnoreCase("pdf"))
					{
						Intent intent = new Intent(Intent.ACTION_VIEW);      
						intent.setDataAndType(Uri.parse("file://"+myFile), "application/pdf");
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
						startActivity(intent);
					}
					else if(type.equalsIgnoreCase("mp4"))
					{
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("file://"+myFile));
						intent.setDataAndType(Uri.parse("file://"+myFile),"video/mp4");
						startActivity(intent);
					}
					else if(type.equalsIgnoreCase("pptx") || type.equalsIgnoreCase("ppt"))
					{
						Intent intent = new Intent(Intent.ACTION_VIEW);      
						intent.setDataAndType(Uri.fromFile(myFile), "application/vnd.ms-powerpoint");
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
						startActivity(intent);
					}
					else if(type.equalsIgnoreCase("docx") || type.equalsIgnoreCase("doc") || type.equalsIgnoreCase("xlsx")  || type.equalsIgnoreCase("xls") || type.equalsIgnoreCase("csv"))
					{
						Intent intent = new Intent();
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						intent.setAction(Intent.ACTION_VIEW);
						intent.setDataAndType(Uri.fromFile(myFile), type.equalsIgnoreCase("docx") || type.equalsIgnoreCase("doc") ? "application/msword" : "application/vnd.ms-excel");
						startActivity(intent);
					}
				}		

				catch (Exception e) 
				{
					Toast.makeText(getActivity(), "Kindly install respective app for view.",Toast.LENGTH_SHORT).show();
					e.printStackTrace();
				}
			}
			else
			{
				startDownload(downloadUrl);
			}
		}
	}

	private void startDownload(String url)
	{
		// The task runs on AsyncTask's default executor. The handle is kept so the Cancel button
		// can stop it.
		newTask = (DownloadFileAsync) new DownloadFileAsync().execute(url);
	}

	class DownloadFileAsync extends AsyncTask<String, String, String> 
	{
		/**
		 * Target file for this download. It is deleted if the transfer throws.
		 */
		File file;
		boolean play=false;

		@Override
		protected void onPreExecute() 
		{
			super.onPreExecute();
			// onPreExecute runs on the UI thread before doInBackground, so the dialog is showing
			// before any bytes arrive.
			mProgressDialog = new ProgressDialog(getActivity());
			mProgressDialog.setMessage("Downloading file..");
			mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			mProgressDialog.setCancelable(false);
			mProgressDialog.setButton("Cancel", new DialogInterface.OnClickListener() 
			{
				@Override
				public void onClick(DialogInterface dialog, int which) 
				{
					// cancel(true) interrupts the worker and makes AsyncTask skip onPostExecute.
					// The partial file is then deleted by its name.
					mProgressDialog.dismiss();
					newTask.cancel(true);

					Environment.getExternalStorageDirectory();
					File myFile = new File(downloadDirectory + fileNameDownload);
					System.out.println("uri===" + myFile);
					Boolean b = myFile.delete();
					System.out.println(b);
				}
			});
			mProgressDialog.show();
		}

		@Override
		protected String doInBackground(String... aurl)
		{
			// Creates the whole JCB/Downloads chain on first use.
			File dir = new File(downloadDirectory);
			if (!dir.exists())
				dir.mkdirs();

			file = new File(dir, fileNameDownload);

			HttpURLConnection httpConn=null;
			HttpsURLConnection httpsConn=null;
			InputStream input=null;
			FileOutputStream output=null;
			try 
			{
				URL url = new URL(aurl[0]);
				if(!AppConstants.IS_LIVE)
				{
					httpConn = (HttpURLConnection)url.openConnection();

				}
				else
				{
					httpsConn = (HttpsURLConnection)url.openConnection();
					// Set before any request is made, since getContentLength below is what opens
					// the connection.
					httpsConn.setSSLSocketFactory(getSSLSocketFactory());
					httpsConn.setHostnameVerifier(getHostnameVerifier());
				}

				int lenghtOfFile=0;
				if(!AppConstants.IS_LIVE)
				{
					lenghtOfFile = httpConn.getContentLength();
				}
				else
				{
					lenghtOfFile = httpsConn.getContentLength();
				}
				Log.e("ANDRO_ASYNC", "Lenght of file: " + lenghtOfFile);

				if(!AppConstants.IS_LIVE)
				{
					input = httpConn.getInputStream();
				}
				else
				{
					input = httpsConn.getInputStream();
				}
				String saveFilePath=downloadDirectory+File.separator+fileNameDownload;
				output = new FileOutputStream(saveFilePath);
				byte data[] = new byte[1024];
				long total = 0;
				int count;
				while ((count = input.read(data)) != -1)
				{
					total += count;
					// Progress is computed in long arithmetic before narrowing to int. For
					// example, 512 bytes received of 2048 gives (512*100)/2048 = 25.
					publishProgress("" + (int) ((total*100)/lenghtOfFile));

					output.write(data, 0, count);
				}
				output.flush();
				output.close();
				input.close();
				if(!AppConstants.IS_LIVE)
				{
					httpConn.disconnect();

				}
				else
				{
					httpsConn.disconnect();
				}
			}
			catch (Exception e) 
			{
				e.printStackTrace();
				file.delete();
				return "error";
			}
			finally
			{
				// Closes and disconnects again on every path, including after an exception in
				// mid-stream.
				try { if (output != null) output.close(); } catch (IOException ignored) { }
				try { if (input != null) input.close(); } catch (IOException ignored) { }
				if (httpConn != null) httpConn.disconnect();
				if (httpsConn != null) httpsConn.disconnect();
			}
			return null;
		}
		/**
		 * Runs on the UI thread with the percentage string sent by publishProgress.
		 */
		protected void onProgressUpdate(String... progress)
		{
			Log.d("ANDRO_ASYNC", progress[0]);

			mProgressDialog.setProgress(Integer.parseInt(progress[0]));

		}

		@Override
		protected void onPostExecute(String unused) 
		{
			mProgressDialog.dismiss();
			if (unused != null)
			{
				Toast.makeText(getActivity(), "Download failed.", Toast.LENGTH_SHORT).show();
				return;
			}
			// Runs only after a successful download. The choice is put to the user rather than
			// opening the file automatically.
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
			alertDialogBuilder.setTitle("Confirm");
			alertDialogBuilder
			.setMessage("Do you wanna open!")
			.setCancelable(false)
			.setPositiveButton("Yes",new DialogInterface.OnClickListener() 
			{
				public void onClick(DialogInterface dialog,int id) 
				{
					dialog.cancel();
					// Rebuilds the path from the shared fields, so it opens whatever name and type
					// they hold when Yes is pressed.
					File extStore     = Environment.getExternalStorageDirectory();
					File myFile       = new File(extStore.getAbsolutePath() + "/JCB/Downloads/" + fileNameDownload);

					try
					{

						// Same dispatch by type as downloadInformation.
						if(type.equalsIgnoreCase("jpg") || type.equalsIgnoreCase("jpeg")|| type.equalsIgnoreCase("png"))
						{
							Intent intent = new Intent();
							intent.setAction(Intent.ACTION_VIEW);
							intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
							intent.setDataAndType(Uri.parse("file://"+myFile),"image/*");
							startActivity(intent);
						}
						else if(type.equalsIgnoreCase("pdf"))
						{
							Intent intent = new Intent(Intent.ACTION_VIEW);      
							intent.setDataAndType(Uri.fromFile(myFile), "application/pdf");
							intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
							startActivity(intent);
						}
						else if(type.equalsIgnoreCase("mp4"))
						{
							Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("file://"+myFile));
							intent.setDataAndType(Uri.parse("file://"+myFile),"video/mp4");
							startActivity(intent);
						}
						else if(type.equalsIgnoreCase("pptx") || type.equalsIgnoreCase("ppt"))
						{
							Intent intent = new Intent(Intent.ACTION_VIEW);      
							intent.setDataAndType(Uri.fromFile(myFile), "application/vnd.ms-powerpoint");
							intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
							startActivity(intent);
						}
						else if(type.equalsIgnoreCase("docx") || type.equalsIgnoreCase("doc") || type.equalsIgnoreCase("xlsx")  || type.equalsIgnoreCase("xls") || type.equalsIgnoreCase("csv"))
						{
							Intent intent = new Intent();
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							intent.setAction(Intent.ACTION_VIEW);
							intent.setDataAndType(Uri.fromFile(myFile), type.equalsIgnoreCase("docx") || type.equalsIgnoreCase("doc") ? "application/msword" : "application/vnd.ms-excel");
							startActivity(intent);
						}
					}

					catch (Exception e) 
					{
						Toast.makeText(getActivity(), "Kindly install respective app for view.",Toast.LENGTH_SHORT).show();
						e.printStackTrace();
					}
				}
			})
			.setNegativeButton("No",new DialogInterface.OnClickListener() 
			{
				public void onClick(DialogInterface dialog,int id) 
				{
					dialog.cancel();
				}
			});
			AlertDialog alertDialog = alertDialogBuilder.create();
			alertDialog.show();
		}
	}

	/**
	 * Checks the session against the hostname actually being connected to.
	 */
	private HostnameVerifier getHostnameVerifier()
	{
		// Delegates every check to the platform's default verifier, so certificate host names are
		// matched normally.
		return new HostnameVerifier()
		{
			public boolean verify(String hostname, SSLSession session) 
			{
				HostnameVerifier hv = HttpsURLConnection.getDefaultHostnameVerifier();

				return hv.verify(hostname, session);
			}
		};
	}

	// Wrap the keystore-backed trust manager, additionally checking the leaf certificate's validity period
	private TrustManager[] getWrappedTrustManagers(TrustManager[] trustManagers)
	{
		// Only the first manager from the factory is wrapped. The cast throws if that manager is
		// not an X509TrustManager.
		final X509TrustManager originalTrustManager = (X509TrustManager) trustManagers[0];
		return new TrustManager[] { new X509TrustManager()
		{
			public X509Certificate[] getAcceptedIssuers()
			{
				return originalTrustManager.getAcceptedIssuers();
			}

			public void checkClientTrusted(X509Certificate[] certs, String authType) throws CertificateException
			{
				if (certs != null && certs.length > 0)
				{
					// Throws CertificateExpiredException or CertificateNotYetValidException for
					// the leaf before the keystore-based chain check runs.
					certs[0].checkValidity();
				}
				originalTrustManager.checkClientTrusted(certs, authType);
			}

			public void checkServerTrusted(X509Certificate[] certs, String authType) throws CertificateException
			{
				if (certs != null && certs.length > 0)
				{
					certs[0].checkValidity();
				}
				originalTrustManager.checkServerTrusted(certs, authType);
			}
		}
		};
	}

	private SSLSocketFactory getSSLSocketFactory() throws CertificateException, KeyStoreException, IOException, NoSuchAlgorithmException, KeyManagementException 
	{
		String keyPassword = "";
		String keyStoreType = "BKS";

		// The raw keystore resource is closed in the finally block even when loading fails.
		InputStream caInput = getResources().openRawResource(R.raw.mykeystore);

		if (keyStoreType == null || keyStoreType.length() == 0)
		{
			keyStoreType = KeyStore.getDefaultType();
		}

		KeyStore keyStore = KeyStore.getInstance(keyStoreType);
		// Initialize the keystore with the provided trusted certificates.
		// Also provide the password of the keystore.
		try
		{
			keyStore.load(caInput, keyPassword.toCharArray());
		}
		finally
		{
			caInput.close();
		}

		String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
		TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
		// Initialize the TrustManagerFactory with this certificate.
		tmf.init(keyStore);

		// The trust managers come from the bundled keystore instead of the system store, so only
		// certificates it anchors are accepted.
		TrustManager[] wrappedTrustManagers = getWrappedTrustManagers(tmf.getTrustManagers());

		// Create an ssl socket factory with the wrapped trust managers.
		SSLContext sslContext = SSLContext.getInstance("TLS");
		// Null key managers mean no client certificate is offered. A null SecureRandom selects the
		// default source.
		sslContext.init(null, wrappedTrustManagers, null);
		return sslContext.getSocketFactory();
	}
}
