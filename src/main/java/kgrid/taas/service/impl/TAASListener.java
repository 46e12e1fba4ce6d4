/*
 * Receives WS-Notification value-change messages for the KDS model and copies the new value into
 * the TAASResource it was built with. This updates the model property that TAAS itself exposes as
 * a topic.
 */
package kgrid.taas.service.impl;

import java.util.List;

import org.apache.axis.message.addressing.EndpointReferenceType;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.globus.wsrf.NotifyCallback;
import org.globus.wsrf.core.notification.ResourcePropertyValueChangeNotificationElementType;
import org.oasis.wsrf.properties.ResourcePropertyValueChangeNotificationType;

public class TAASListener implements NotifyCallback {

  private TAASResource taasResource;
  private static final Log logger = LogFactory.getLog(TAASService.class); 
  
  public TAASListener(TAASResource taasResource) {
    this.taasResource = taasResource;
  }

  public void deliver(List path, 
      EndpointReferenceType resource,
      Object message) {
		logger.info("Notification of changes in KDS_Model delivered to the TAASListener...");
		String notificationResult = null;
  	// The cast assumes the callback only gets value-change elements; any other message type raises
  	// ClassCastException here.
  	ResourcePropertyValueChangeNotificationElementType notifElem = 
    	(ResourcePropertyValueChangeNotificationElementType)message;	
  	ResourcePropertyValueChangeNotificationType notif = 
  		notifElem.getResourcePropertyValueChangeNotification();
  	if (notif!=null) {
			// Takes the text of the first element of the new value. When no change notification is
			// present, the model is left untouched and the log shows null.
			notificationResult = notif.getNewValue().get_any()[0].getValue();    			
  		taasResource.setModel(notificationResult);	
  	}
		logger.info("...notificationResult=" + notificationResult);    			
		// Wakes one thread waiting on this listener's monitor. The synchronized block is required,
		// because notify() without owning the monitor throws IllegalMonitorStateException.
		synchronized (this) {
			this.notify();
		}
  }
}
