/*
 * Runs KDS publish, search and download requests for TAAS on worker threads. Each worker creates a
 * fresh KDS WS-Resource through the factory, subscribes a TAASListener to the KDS model topic, and
 * then invokes the KDS operation. The calling thread joins the worker, then either returns the
 * result the worker stored in a field or wraps the stored failure in a RemoteException. A thread
 * field is created only while it is null, so a second call of the same kind on one broker returns
 * the earlier result without contacting KDS again. TAASService builds a new broker for each
 * request.
 */
package kgrid.taas.service.impl;

import java.net.InetAddress;
import java.rmi.RemoteException;

import kgrid.kds.stubs.KDSFactory.CreateResource;
import kgrid.kds.stubs.KDSFactory.CreateResourceResponse;
import kgrid.kds.stubs.KDSFactory.KDSFactoryPortType;
import kgrid.kds.stubs.KDSFactory.service.KDSFactoryServiceAddressingLocator;
import kgrid.kds.stubs.KDSService.ArrayOfString;
import kgrid.kds.stubs.KDSService.KDSPortType;
import kgrid.kds.stubs.KDSService.service.KDSServiceAddressingLocator;
import kgrid.taas.stubs.TAASService.DownloadParameters;

import org.apache.axis.message.addressing.Address;
import org.apache.axis.message.addressing.EndpointReferenceType;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.globus.axis.util.Util;
import org.globus.wsrf.NotificationConsumerManager;
import org.oasis.wsn.Subscribe;
import org.oasis.wsn.TopicExpressionType;

public class TAASNotificationBroker implements Consts {

	private EndpointReferenceType localEpr = null;
	private DownloadParameters localParameters = null;
	private Thread searchThread = null;
  private Thread publishThread = null;
	private String[] searchResult = null;
  private String publishResult = null;
	private Thread downloadThread = null;
	private String downloadResult = null;
	private Exception failure = null;
	static final Log logger = LogFactory.getLog(TAASService.class); 

	static {
		// Registers the Globus transport handlers once per class load, before any locator opens an
		// https connection.
		Util.registerTransport();
	}
	
	public String[] startTAASSearch(String[] sQueryString, TAASResource taasResource) throws RemoteException {
		if (searchThread==null) {
			searchThread = new SearchThread(sQueryString,taasResource);
			searchThread.start();
			try {
				// Blocks until the worker ends; the join also makes the worker's writes to
				// searchResult and failure visible here.
				searchThread.join();	
			} catch (Exception e) {
			}
		}
		// failure is shared by all three workers, so it is checked after the join and carried as
		// the cause of the RemoteException.
		if (failure!=null) throw new RemoteException("", failure);
		return searchResult;
	}
  
	public String startTAASPublish(String publishToolURL, TAASResource taasResource) throws RemoteException {
		if (publishThread==null) {
			publishThread = new PublishThread(publishToolURL,taasResource);
			publishThread.start();  
			try {
				publishThread.join();	
			} catch (Exception e) {
			}
		}
		if (failure!=null) throw new RemoteException("", failure);
		return publishResult;
	}

	public String forwardsTAASdownload(EndpointReferenceType newEpr, 
																		DownloadParameters parameters,
																		TAASResource taasResource) throws RemoteException {
			// Stored in fields because DownloadThread has no constructor arguments for them. They
			// are assigned before start(), so the worker sees them.
			localEpr = newEpr;
			localParameters = parameters;
			if (downloadThread==null) {
				downloadThread = new DownloadThread(taasResource);
				downloadThread.start();
				try {
					downloadThread.join();	
				} catch (Exception e) {
				}
			}
		if (failure!=null) throw new RemoteException("", failure);
		return downloadResult;
	}
	
	// Subscription method
	// It takes as arguments the consumer and the host KDS portType
	private void subscribeToKDSModelTopic(TAASListener listener,
	            				KDSPortType kds) throws Exception {
	
		logger.info("Subscribing the TAASListener to the KDS_Model topic...");

		// The consumer manager is a process-wide instance. It must be listening before the
		// consumer EPR handed to KDS can receive Notify messages.
		NotificationConsumerManager consumer = NotificationConsumerManager.getInstance();
		consumer.startListening();

	    // Creating the notification consumer
	    EndpointReferenceType consumerEPR = consumer.createNotificationConsumer(listener);

	    // Creating WS-BaseNotification request
	    Subscribe request = new Subscribe();
	    // The consumer wants a Notify message, not a Subscription Reference
	    request.setUseNotify(Boolean.TRUE);
	    // Attaching my consumerReference.
	    request.setConsumerReference(consumerEPR);
	    // Uses the Simple topic dialect, whose value is just the topic QName, here KDS_RP_MODEL.
	    TopicExpressionType topicExpression = new TopicExpressionType();
	    topicExpression.setDialect("http://docs.oasis-open.org/wsn/2004/06/TopicExpression/Simple");
	    // Creating Topic
	    topicExpression.setValue(KDS_RP_MODEL);
	    // Attaching the Topic to the WS-BaseNotification request
	    request.setTopicExpression(topicExpression);

			// Sending the subscription request to the KDS service 
	    kds.subscribe(request);
	   
			logger.info("...subscribed!");
	}	

	private KDSPortType getKDSPortType() throws Exception {    		
		// KDSFactory Addressing Elements
		KDSFactoryServiceAddressingLocator factoryLocator = new KDSFactoryServiceAddressingLocator();
		KDSServiceAddressingLocator instanceLocator = new KDSServiceAddressingLocator();
	  
		// Getting the KDS Factory EPR
		String hostIP = InetAddress.getLocalHost().getHostAddress(); 
		String KDSFactoryURI = PROTOCOL+"://"+hostIP+":"+CONTAINER_PORT
		+"/"+KDS_FACTORY;
		EndpointReferenceType factoryEPR = new EndpointReferenceType();
		factoryEPR.setAddress(new Address(KDSFactoryURI));
	  
		// Issuing the createResource operation
		KDSFactoryPortType kdsFactory = factoryLocator.getKDSFactoryPortTypePort(factoryEPR);
		// Each call creates a new KDS WS-Resource; the returned EPR addresses that instance and no
		// other.
		CreateResourceResponse createResponse = 
			kdsFactory.createResource(new CreateResource());
	  
		// Getting the endpoint reference of the WS-Resource
		EndpointReferenceType instanceEPR = createResponse.getEndpointReference();
		// Getting the KDS PortType
		KDSPortType kds = 
			instanceLocator.getKDSPortTypePort(instanceEPR);
		// The subscription and the operation that follow both go to this same KDS instance.
		return kds;
	}

	private class PublishThread  extends Thread {

    private String toolURL;
    private TAASResource taasResource;
    
    public PublishThread (String toolURL,TAASResource taasResource) {
      this.toolURL = toolURL;
      this.taasResource = taasResource;
    }
    
    public void run() {
      // The listener is bound to the caller's resource, so model notifications from this KDS
      // instance update that resource.
      TAASListener taasListener = new TAASListener(taasResource);
      try {
      // Getting the KDS PortType
      KDSPortType kds = getKDSPortType();
			// Subscribing to the KDS_Model Topic
      subscribeToKDSModelTopic(taasListener,kds);
				// Executing the publishResource operation
      publishResult= kds.publishResource(toolURL);
      } catch (Exception e) {
				// Failures are printed and kept for the caller.
				System.out.println(e.getMessage());
				// Read by startTAASPublish after the join and rethrown as the cause of a
				// RemoteException.
				failure = e;
			}
    }
  }

	private class SearchThread extends Thread {
		private ArrayOfString query;
		private TAASResource taasResource;
		public SearchThread (String[] sQueryString, TAASResource taasResource) {
	  	// Wraps the plain array in the KDS stub type that searchResource expects.
	  	query = new ArrayOfString(sQueryString);
			this.taasResource = taasResource;
		}

		public void run() {
			TAASListener taasListener = new TAASListener(taasResource);
			try {
   		// Getting the KDS PortType
     	KDSPortType kds = getKDSPortType();
			// Subscribing to the KDS_Model Topic
	    subscribeToKDSModelTopic(taasListener,kds);
	  // Executing the searchResource operation
	    // Written from the worker thread. The join() in startTAASSearch makes the value visible to
	    // the caller.
	    searchResult = kds.searchResource(query).getX();
			// A null result throws NullPointerException, and an empty one throws
			// ArrayIndexOutOfBoundsException; both land in the catch below.
			System.out.println("-----------"+searchResult[0]+"-----"+searchResult.length);		
			} catch (Exception e) {
				System.out.println(e.getMessage());
				// A failure is recorded only when no result was stored. If the search returned an
				// array and only the print above failed, the caller still receives that array.
				if (searchResult==null) failure = e;
			}
		}
	}

	private class DownloadThread extends Thread {
	  private TAASResource taasResource;
	  public DownloadThread (TAASResource taasResource) {
	     this.taasResource = taasResource;
	  }
		public void run() {
	    TAASListener taasListener = new TAASListener(taasResource);
      try {
	      // Getting the KDS PortType
	      KDSPortType kds = getKDSPortType();
	      // Subscribing to the KDS_Model Topic
	      subscribeToKDSModelTopic(taasListener,kds);
				// Setting input parameters
				String kdsUrl = localParameters.getKdsURL();
				String pathUpload = localParameters.getPathUpload();
				// Converts the TAAS parameters into the KDS stub type and swaps in the freshly
				// delegated credential EPR held in localEpr.
				kgrid.kds.stubs.KDSService.DownloadParameters kdsParameters = 
					new kgrid.kds.stubs.KDSService.DownloadParameters(localEpr,kdsUrl,pathUpload);
		    // Executing the downloadResource operation
		    downloadResult = kds.downloadResource(kdsParameters);
			} catch (Exception e) {
					System.out.println(e.getMessage());
					failure = e;
      }
	  }
	}
}
