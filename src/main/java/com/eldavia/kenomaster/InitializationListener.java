/*
 * Empty InitCompleteListener that AndroidLauncher registers when it starts ads SDK setup.
 */
package com.eldavia.kenomaster;

import initialization.InitCompleteListener;

public final class InitializationListener implements InitCompleteListener {
}
