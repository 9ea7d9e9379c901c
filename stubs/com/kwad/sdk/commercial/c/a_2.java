// Stand-in for the Kuaishou ad SDK (not served): the base class of its report records (KvOperationRecord); it adds nothing.
package com.kwad.sdk.commercial.c;

public class a_2 {
}
