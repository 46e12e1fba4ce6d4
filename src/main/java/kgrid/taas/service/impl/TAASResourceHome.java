package kgrid.taas.service.impl;

import org.globus.wsrf.ResourceKey;
import org.globus.wsrf.impl.ResourceHomeImpl;
import org.globus.wsrf.impl.SimpleResourceKey;

public class TAASResourceHome extends ResourceHomeImpl {
	
		// Overridden since the new TAASResource must be initialized
		// before it is added to the store
		public ResourceKey create() throws Exception {
		
			// Create TAASResource instance, initialize it
			TAASResource taasResource = (TAASResource)createNewInstance();
			// Must come before getID(); until initialize() runs, the key is null.
			taasResource.initialize();
			// Create key for the TAASResource instance
			ResourceKey key = new SimpleResourceKey(this.keyTypeName, 
					 taasResource.getID());
			// Add the taasResource to store
			this.add(key, taasResource);
			// Returned to the factory, which builds the client's EPR from it.
			return key;
		}
}
