package com.lanterex.lib.res;

/**
 * Texts of the payment screens. Each String[] of two is {Vietnamese, English}, indexed by
 * AppUtils.language; the per-language option lists and the plain Strings are named where used.
 */
public final class Strings {
    // Progress dialogs
    public static final String[] loadingMessage = {"Vui lòng chờ...", "Please wait..."};
    public static final String[] processing = {"Đang xử lý...", "Processing..."};
    public static final String[] confirmingMessage = {"Đang xác nhận thanh toán...", "Confirming payment..."};
    public static final String[] verifyingMessage = {"Đang xác thực...", "Verifying..."};
    public static final String[] loadingBalance = {"Đang tải số dư...", "Loading balance..."};
    public static final String[] loadingAccountMessages = {"Đang tải tài khoản liên kết...", "Loading linked accounts..."};
    public static final String[] otpSmsProgress = {"Đang gửi SMS...", "Sending SMS..."};
    public static final String[] otpCodeProgress = {"Đang lấy mã mới...", "Getting a new code..."};

    // Toasts
    public static final String[] connectionError = {"Không kết nối được máy chủ, vui lòng thử lại", "Cannot reach the server, please try again"};
    public static final String[] paymentSuccess = {"Thanh toán thành công", "Payment successful"};
    public static final String[] responseCode49Message = {"Sai tài khoản hoặc mật khẩu", "Wrong account or password"};
    public static final String[] emptyFieldsMessage = {"Vui lòng nhập đầy đủ thông tin", "Please fill in all fields"};
    public static final String[] emptyPasswordMessage = {"Vui lòng nhập mật khẩu", "Please enter your password"};
    public static final String[] missingInfo = {"Thiếu thông tin tài khoản liên kết", "Linked account details are missing"};
    public static final String[] invalidPhoneMessage = {"Số điện thoại không hợp lệ", "Invalid phone number"};
    public static final String[] linkAccountPrompts = {"Vui lòng liên kết tài khoản ngân hàng", "Please link a bank account"};
    public static final String[] noAccountMessages = {"Chưa có tài khoản ngân hàng liên kết", "No linked bank account yet"};
    public static final String[] odpCodeReceived = {"Đã nhận mã ODP mới", "New ODP code received"};
    public static final String[] odpCodeChanged = {"Đã đổi mã xác thực", "The code has been changed"};
    public static final String[] statusSuccessMessages = {"Giao dịch đang chờ ngân hàng xác nhận", "Transaction awaiting bank confirmation"};
    public static final String[] statusErrorMessages = {"Giao dịch thất bại", "Transaction failed"};
    public static final String[] statusCancelMessages = {"Giao dịch đã bị hủy", "Transaction cancelled"};
    public static final String[] statusPendingMessages = {"Giao dịch đang chờ xử lý", "Transaction pending"};
    public static final String[] statusOkMessages = {"Giao dịch thành công", "Transaction successful"};

    // Dialogs
    public static final String[] cancelLabel = {"Hủy", "Cancel"};
    public static final String[] dialogTitle = {"Chọn phương thức thanh toán", "Choose payment method"};
    public static final String[] chooseCardTypeTitle = {"Chọn loại thẻ", "Choose card type"};
    public static final String[] chooseAccountTitles = {"Chọn tài khoản ngân hàng", "Choose a bank account"};
    public static final String[] optionsVi = {"Ví điện tử", "Tài khoản ngân hàng liên kết"};
    public static final String[] optionsEn = {"E-wallet", "Linked bank account"};
    public static final String[] cardTypeItems = {"Thẻ ATM", "Thẻ Visa", "Thẻ MasterCard"};
    public static final String[] cardTypeItemsAlt = {"ATM card", "Visa card", "MasterCard"};
    /** Shown and sent as the request's paymentType; the same in both languages. */
    public static final String[] paymentTypeOptions = {"SMS", "Token"};

    // Card types by code 04, 05, 06
    public static final String[] bankName04 = {"Thẻ ATM", "ATM card"};
    public static final String[] bankName05 = {"Thẻ Visa", "Visa card"};
    public static final String[] bankName06 = {"Thẻ MasterCard", "MasterCard"};
    public static final String[] bankNameDefault = {"Thẻ ngân hàng", "Bank card"};
    public static final String[] hintType04 = {"Số thẻ ATM", "ATM card number"};
    public static final String[] hintType05 = {"Số thẻ Visa", "Visa card number"};
    public static final String[] hintType06 = {"Số thẻ MasterCard", "MasterCard number"};
    public static final String summaryStart = "ATM", summaryMiddle = "Visa", summaryEnd = "MasterCard";

    // Form headers
    public static final String[] title = {"Tên ngân hàng", "Bank name"};
    public static final String[] subtitleText = {"Thanh toán qua thẻ ngân hàng", "Pay by bank card"};
    public static final String[] loginTitle = {"Ví điện tử", "E-wallet"};
    public static final String[] loginSubtitle = {"Đăng nhập để thanh toán", "Log in to pay"};
    public static final String[] headerTitle = {"Thanh toán bằng ví", "Pay with wallet"};
    public static final String[] accountLabel = {"Tài khoản", "Account"};
    public static final String[] amountPrefix = {"Số tiền: ", "Amount: "};

    // Form rows, hints and buttons
    public static final String[] amountHint = {"Số tiền", "Amount"};
    public static final String[] accountNameHint = {"Tên chủ tài khoản", "Account holder"};
    public static final String[] accountNumberLabel = {"Số tài khoản", "Account number"};
    public static final String[] openDateLabel = {"Ngày mở tài khoản", "Account opening date"};
    public static final String[] accountHint = {"Tài khoản ví", "Wallet account"};
    public static final String[] passwordHint = {"Mật khẩu", "Password"};
    public static final String[] searchHint = {"Tìm ngân hàng", "Search bank"};
    public static final String[] bankHint = {"Loại thẻ", "Card type"};
    public static final String[] detailHint = {"Loại thẻ", "Card type"};
    public static final String[] noteHint = {"Nội dung thanh toán", "Payment description"};
    public static final String[] inputHint = {"Nhập mã OTP", "Enter OTP code"};
    public static final String[] codeHint = {"Số điện thoại", "Phone number"};
    public static final String[] phoneHint = {"Số điện thoại", "Phone number"};
    public static final String[] nameHint = {"Tên chủ thẻ", "Cardholder name"};
    public static final String[] cardHolderHint = {"Tên chủ thẻ", "Cardholder name"};
    public static final String[] cardNumberHint = {"Số thẻ", "Card number"};
    /** The month/year row before a date is picked: the same in both languages, as placeholderValue. */
    public static final String[] monthYearHint = {"MM/YYYY", "MM/YYYY"};
    public static final String placeholderValue = "MM/YYYY";
    public static final String[] otpCodeHint = {"Nhập mã ODP", "Enter ODP code"};
    public static final String[] otpSmsActionLabel = {" | Gửi lại SMS", " | Resend SMS"};
    public static final String[] otpCodeActionLabel = {" | Đổi mã", " | Change code"};
    public static final String[] transferRow1Label = {"Tài khoản ngân hàng liên kết", "Linked bank account"};
    public static final String[] notLinkedTexts = {"Chưa liên kết tài khoản", "No account linked"};
    public static final String[] submitLabel = {"Thanh toán", "Pay"};
    public static final String[] confirmLabel = {"Xác nhận", "Confirm"};
    public static final String[] loginLabel = {"Đăng nhập", "Log in"};

    // Mobile number prefixes accepted for 10-digit (2 characters) and 11-digit (3 characters) numbers
    public static final String[] tenDigitPhonePrefixes = {"03", "05", "07", "08", "09"};
    public static final String[] elevenDigitPhonePrefixes = {"012", "016", "018", "019"};
}
