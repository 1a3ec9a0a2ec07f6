/*
 * JNA mapping of PKCS#11 C functions for initialization, token setup, PIN change, finalization,
 * session opening and login, each returning the native int result code.
 */
package kz.dorrelio.essclia.aktest.profile;

import com.sun.jna.Library;

public interface PKCS11CInterface extends Library {
	int C_Initialize(Void p);
	int C_InitToken(int slotNumber, final byte[] pin, int pinLength, final String label);
	int C_SetPIN(int hSession, final byte[] oldPin, int oldPinLength, final byte[] newPin, int newPinLength);
  	int C_Finalize(Void p);
  	int C_OpenSession(int slotNumber, int flags, Void p, int ptrNotify, byte[] phSession);
	int C_Login(int hSession, int userType, final byte[] pin, int pinLength);
}
