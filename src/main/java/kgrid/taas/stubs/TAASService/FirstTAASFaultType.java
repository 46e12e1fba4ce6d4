package kgrid.taas.stubs.TAASService;

import org.apache.axis.AxisFault;

/**
 * Being an AxisFault, it is also a RemoteException, so catch blocks for that type catch it.
 */
public class FirstTAASFaultType extends AxisFault {
}
