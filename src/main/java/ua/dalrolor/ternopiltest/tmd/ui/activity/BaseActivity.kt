/*
 * Abstract base that MainActivity extends, giving it Moxy's MvpAppCompatActivity.
 */
package ua.dalrolor.ternopiltest.tmd.ui.activity

import com.arellomobile.mvp.MvpAppCompatActivity

abstract class BaseActivity : MvpAppCompatActivity()
