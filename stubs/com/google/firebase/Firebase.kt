// Stand-in for Firebase (no registry serves it): only the members the app calls; nothing is kept or sent.
package com.google.firebase

object Firebase
