package kgrid.taas.stubs.TAASService;

import org.apache.axis.AxisFault;

/**
 * Being an AxisFault, it is also a RemoteException; searchTool raises it for null terms.
 */
public class SecondTAASFaultType extends AxisFault {
}
