// Stand-in for the AppLovin MAX SDK (no registry serves it): only the members the app calls.
package com.applovin.mediation;

public interface MaxError {
}
