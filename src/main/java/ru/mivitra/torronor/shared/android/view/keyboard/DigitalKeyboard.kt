/*
 * A view with ten digit keys, a backspace key and a swappable extra key that all edit one shared
 * digit buffer. After each change, observers get the buffer text and whether its length has
 * reached the size from the inputSize attribute. The buffer has no upper bound, so digits are
 * still appended past that size.
 */
package ru.mivitra.torronor.shared.android.view.keyboard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import ru.mivitra.torronor.shared.android.view.R
import ru.mivitra.torronor.shared.android.view.databinding.CommonsKeyboardBinding

/**
 * Цифровая клавиатура
 */
class DigitalKeyboard(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    companion object {
        private const val DEFAULT_SIZE = 4
    }

    /**
     * Although lazy, it is touched by initListeners during init, so the layout is inflated and
     * attached at construction.
     */
    private val binding: CommonsKeyboardBinding by lazy {
        CommonsKeyboardBinding.inflate(LayoutInflater.from(context), this, true)
    }
    /**
     * The length at which observers are told the input is complete; it is 4 when the attribute is
     * absent.
     */
    private var bufferSize: Int = DEFAULT_SIZE
    private val buffer = StringBuffer()
    /**
     * Because this is a set, adding the same observer twice registers it only once.
     */
    private val observers = HashSet<KeyboardObserver>()

    init {
        bufferSize = initSize(context, attrs)
        initListeners()
    }

    fun changeAdditionalButton(imageRes: Int, action: () -> Unit) {
        binding.keyAdditional.setImageResource(imageRes)
        // Replaces the listener that clears the buffer; the keyboard then neither changes the
        // buffer nor notifies observers for this key.
        binding.keyAdditional.setOnClickListener { action() }
    }

    fun addObserver(observer: KeyboardObserver) {
        observers.add(observer)
    }

    fun removeObservers() {
        observers.clear()
    }

    /**
     * Empties the buffer and notifies observers even if it was already empty.
     */
    fun clear() {
        buffer.delete(0, buffer.length)
        notifyObservers()
    }

    /**
     * @return Int - размер буфера, из параметра inputSize
     */
    private fun initSize(context: Context, attrs: AttributeSet): Int {
        val ta = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.DigitalKeyboard,
            0,
            0
        )
        // The finally block recycles the typed array even if reading the value throws.
        return try {
            ta.getInteger(R.styleable.DigitalKeyboard_inputSize, DEFAULT_SIZE)
        } finally {
            ta.recycle()
        }
    }

    private fun initListeners() {
        binding.key0.setOnClickListener { onClickKey("0") }
        binding.key1.setOnClickListener { onClickKey("1") }
        binding.key2.setOnClickListener { onClickKey("2") }
        binding.key3.setOnClickListener { onClickKey("3") }
        binding.key4.setOnClickListener { onClickKey("4") }
        binding.key5.setOnClickListener { onClickKey("5") }
        binding.key6.setOnClickListener { onClickKey("6") }
        binding.key7.setOnClickListener { onClickKey("7") }
        binding.key8.setOnClickListener { onClickKey("8") }
        binding.key9.setOnClickListener { onClickKey("9") }
        binding.keyBackspace.setOnClickListener { onRemoveLastCharacter() }
        binding.keyAdditional.setOnClickListener { onClearKey() }
    }

    private fun onRemoveLastCharacter() {
        removeLastCharacter()
        notifyObservers()
    }

    private fun removeLastCharacter() {
        if (buffer.isNotEmpty()) {
            buffer.deleteCharAt(buffer.length - 1)
        }
    }

    private fun onClickKey(digit: String) {
        addDigitToBuffer(digit)
        notifyObservers()
    }

    private fun addDigitToBuffer(digit: String) {
        buffer.append(digit)
    }

    /**
     * The empty check means a tap on an empty buffer sends no notification, unlike backspace,
     * which always notifies.
     */
    private fun onClearKey() {
        if (buffer.isNotEmpty()) {
            clear()
        }
    }

    private fun notifyObservers() {
        observers.forEach(this::notifyObserver)
    }

    private fun notifyObserver(observer: KeyboardObserver) {
        // With bufferSize 4, the text "123" reports false, while "1234" and "12345" both report
        // true.
        observer.onKeyboardValueChanged(buffer.toString(), buffer.toString().length >= bufferSize)
    }

}
