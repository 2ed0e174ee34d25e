// Stand-in for the MSA (China Mobile Security Alliance) OAID SDK, not served by any registry:
// IIdentifierListener hears whether the device supports the ids, and the supplier of them.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void OnSupport(boolean isSupported, IdSupplier supplier);
}
