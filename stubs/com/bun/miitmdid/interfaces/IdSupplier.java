// Stand-in for the MSA (China Mobile Security Alliance) OAID SDK, not served by any registry:
// IdSupplier gives the device's advertising ids.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    String getOAID();
}
