/* Stand-in for the Analysys analytics SDK (not served by Maven Central): logs what it is given. */
package com.analysys;

public enum EncryptEnum {
    EMPTY, AES, AES_CBC
}
