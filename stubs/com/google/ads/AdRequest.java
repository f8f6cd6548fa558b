// Stand-in for the old ad SDK (com.google.ads): a request that carries nothing.
package com.google.ads;

public class AdRequest {
}
