// Stand-in for Firebase Installations' token result: only the type is named (installations.InstallationsSource).
package com.google.firebase.installations;

public abstract class InstallationTokenResult {
}
