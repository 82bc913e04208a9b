package lib.page.core.weather

import android.graphics.Color
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import lib.page.core.BaseActivity
import lib.page.core.R
import lib.page.core.databinding.ActivityWeatherBinding

/**
 * The weather screen. Weather data (location and a forecast service) can't be had here: it shows
 * its layout in the background colour it is given (bg_color).
 */
class WeatherActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityWeatherBinding = DataBindingUtil.setContentView(this, R.layout.activity_weather)
        // Without a bg_color extra the background is dark grey.
        binding.root.setBackgroundColor(intent.getIntExtra("bg_color", Color.DKGRAY))
    }
}
