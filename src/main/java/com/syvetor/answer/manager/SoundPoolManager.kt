/*
 * Plays one warning sound through a single shared SoundPool that is built on first use and reached
 * through the companion's getInstance, which hands back the SingletonHolder's instance. playSound
 * uses the id that loadSound stores, so loadSound must run first.
 */
package com.syvetor.answer.manager

import android.media.SoundPool
import unnamed.AppHelper

class SoundPoolManager private constructor() {
    private val mSoundPool: SoundPool by lazy { SoundPool.Builder().build() }
    private var soundId: Int = 0

    fun loadSound() {
        soundId = mSoundPool.load(AppHelper.getApplication(), com.syvetor.answer.R.raw.time_out_warn, 1)
    }

    fun release() {
        mSoundPool.release()
    }

    fun unload(id: Int) {
        mSoundPool.unload(id)
    }

    fun playSound() {
        // Plays at full left and right volume, with priority 1, no loop and normal rate.
        mSoundPool.play(soundId, 1f, 1f, 1, 0, 1.0f)
    }

    object SingletonHolder {
        private val instance: SoundPoolManager = SoundPoolManager()

        fun getInstance(): SoundPoolManager {
            return instance
        }
    }

    companion object {
        private val instance: SoundPoolManager = SingletonHolder.getInstance()

        fun getInstance(): SoundPoolManager {
            return instance
        }
    }
}
