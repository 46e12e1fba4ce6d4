package kgrid.taas.service.impl;

import java.util.concurrent.atomic.AtomicInteger;

import org.globus.wsrf.Resource;
import org.globus.wsrf.ResourceIdentifier;
import org.globus.wsrf.ResourceProperties;
import org.globus.wsrf.ResourceProperty;
import org.globus.wsrf.ResourcePropertySet;
import org.globus.wsrf.Topic;
import org.globus.wsrf.TopicList;
import org.globus.wsrf.TopicListAccessor;
import org.globus.wsrf.impl.ResourcePropertyTopic;
import org.globus.wsrf.impl.SimpleResourceProperty;
import org.globus.wsrf.impl.SimpleResourcePropertySet;
import org.globus.wsrf.impl.SimpleTopicList;

public class TAASResource implements Resource, 
									ResourceIdentifier,
									ResourceProperties,
									TopicListAccessor,
									Consts {
	
	private ResourcePropertySet propSet;
	private Object key;
	private static final AtomicInteger nextKey = new AtomicInteger();
	private ResourceProperty modelRP;
  private TopicList topicList;

	// The resource identifier (key) is just a number
	// The key object must have a correct implementation of equals/hashCode methods
	public Object initialize() throws Exception {
		// A new number for each resource; Integer supplies the equals/hashCode the store needs.
		key = nextKey.incrementAndGet();
		propSet = new SimpleResourcePropertySet(RES_PROPERTIES);

		try {
			modelRP = new SimpleResourceProperty(RP_MODEL);
		  // Seeds element 0 so that getModel and setModel can use index 0 from the start.
		  modelRP.add(""); 
		} catch(Exception e) {
      throw new RuntimeException(e.getMessage());
    }

    topicList = new SimpleTopicList(this);
    // Wraps the property so that each set() publishes a value-change notification on the RP_MODEL
    // topic, including the old value.
    modelRP = new ResourcePropertyTopic(modelRP);
		((ResourcePropertyTopic) modelRP).setSendOldValue(true); 
    topicList.addTopic((Topic)modelRP);
		// The topic wrapper itself is added to the set, so reads through the property set and
		// notifications stay on the same object.
		propSet.add(modelRP); 
		return key;			
	}

	public String getModel() {
		return (String)modelRP.get(0);
	}
	
	 public void setModel(String model) {
    modelRP.set(0,model);
   }
  
	public ResourcePropertySet getResourcePropertySet() {
		return propSet;
	}
	
	public Object getID() {
		return key;
	}
	
	 // Implementing the topic list declared by TopicListAccessor interface
  public TopicList getTopicList() {
    return topicList;
  }

}
