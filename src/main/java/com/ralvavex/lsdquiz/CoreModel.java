/*
 * Holds the state of a four-choice quiz: an ordered list of questions built once in the
 * constructor, a cursor into that list and a count of remaining tries. The constructor picks the
 * Russian or the English question set from App.LANG. List order is play order, because questionId
 * indexes items directly. A caller passes the chosen answer number to useAnswer, which either
 * advances the cursor or spends a try, and getCurrentQuestion and getImageForCurrentQuestion read
 * the question at the cursor. After the last question is answered correctly the cursor equals the
 * list size, so checkIsFinalQuestion must be checked before the current question is read again.
 */
package com.ralvavex.lsdquiz;

import java.util.ArrayList;

public class CoreModel {

    /**
     * Zero-based index into items of the question being shown; only useAnswer moves it, one step
     * per correct answer. It can reach items.size() but not pass it, because a further useAnswer
     * fails in getCurrentQuestion before incrementing.
     */
    public int questionId = 0;
    /**
     * Starts at 3 and drops by one on each wrong answer; nothing in this class reads it or resets
     * it, and it is not stopped at zero.
     */
    public int tries = 3;

    /**
     * Filled once by the constructor; the list is public and mutable, so adding or removing
     * entries shifts which question each questionId points to.
     */
    public ArrayList<Question> items;

    public CoreModel() {
        items = new ArrayList<CoreModel.Question>();

        // The language is chosen once, case-insensitively: "ru" or "RU" gives the Russian set and
        // any other value gives the English one. Changing App.LANG later does not rebuild the
        // list, and the two sets differ in length and order, so one index does not name the same
        // question in both.
        if (App.LANG.equalsIgnoreCase("ru")) {
            items.add(new Question("Что вы кладете в тостер?", "Хлеб", "Рогалики",
                    "Вилки", "Тосты", 2, "1"));
            items.add(new Question("Что холоднее холодного?", "Горячее", "Холодное",
                    "Ледяное", "Кипящее", 3, "2"));
            items.add(new Question("Что наверху?", "Небо", "Ммм, ты?", "Направление",
                    "Сыр!", 3, "3"));
            items.add(new Question("Торобоан сорпов тотэ ан ьтевто", "K.O", "ЧТО?",
                    "Я не понимаю", "Теннис", 1, "12"));
            items.add(new Question("Сыр.", "Ммм...", "Хорошо...", "Чеддер?",
                    "Погоди, что?", 4, "4"));
            // A right answer of 0 is stored as given; useAnswer only matches it if the caller
            // passes 0.
            items.add(new Question("Синий!", "Что?", "Зеленый", "Допустим", "ХЗ", 0, "5"));
            items.add(new Question("Я люблю лампу", "Я люблю себя", "Я люблю фиолетовый",
                    "Я люблю тебя", "Я люблю ковер", 4, "6"));
            items.add(new Question("Кто ты?", "Я - это я", "Никто", "Незнаю!",
                    "Кто, кто, кто, кто", 4, "7"));
            items.add(new Question("А для...?", "Альбома", "Авто", "Ааа?",
                    "Аардварка", 4, "8"));
            // Entries built without an image ID keep the default one.
            items.add(new Question("Каким должен быть этот вопрос?", "Смешным",
                    "Глупым", "Красным", "Классным!", 3));
            items.add(new Question("Мне скучно.", "А мне пофиг!", "Это хорошо", "Весело",
                    "Круто!", 3, "10"));
            items.add(new Question("Что это -->", "Каракуль", "Образец искусства",
                    "Моя роспись", "Зеленое", 2, "11"));
            items.add(new Question("Ну что, весело?", "Нет", "Еще бы!",
                    "Не совсем", "Ага", 2, "12"));
            items.add(new Question("Слева или справа?", "Слева", "Ни то, ни то",
                    "Справа", "Я незнаю", 2, "13"));
            items.add(new Question("Сколько это -  трилогия?", "7", "Два с половиной",
                    "3", "Какая разница", 3, "14"));
            items.add(new Question("Тебе нравятся водные горки?", "Нет",
                    "Что это такое?", "Weeeeeeee!!", "Конечно!", 3, "15"));
            items.add(new Question("Нажми на вопрос.", "Ответ", "Я должен?",
                    "НЕТ!", "Ладно.", 3));
            items.add(new Question("В каком виде спорта нет мяча?", "Хоккей",
                    "Бейсбол", "Футбол", "Виндбол", 1, "17"));
            items.add(new Question("Что это?", "Слово", "Вопрос",
                    "Вопросительный знак", "Ничего", 1));
            items.add(new Question("Сейчас 01:58, ты знаешь, где твои дети?", "Дети?!!?",
                    "Конечно нет!", "Да", "Нет", 1, "19"));
            items.add(new Question("Ты голоден?", "Немного...", "Еда это хорошо",
                    "Очень", "Т.е?", 2, "20"));
            items.add(new Question("1 + 1 = ?", "2", "Кто его знает...", "7", "11", 2,
                    "21"));
            items.add(new Question("Ты любишь гонки?", "Дааа", "Ррррррр!!",
                    "Weeeeeeee!!", "Не очень, нет", 2, "22"));
            items.add(new Question("У Маши была маленькая...", "Собачка", "Овечка",
                    "Уточка", "Свинка", 4, "23"));
            items.add(new Question("Как ты думаешь, какой будет ответ", "Этот", "Этот",
                    "Этот", "<< Тот", 3));
            items.add(new Question("Буу!", "Аххх!!", "Бу кто?", ">:(", "Ммм, чего?", 4,
                    "25"));
            items.add(new Question("Испугался?", "Нет", "Да", "Немного", ">:(", 4, "26"));
            items.add(new Question("Я ношу носки?", "???", "Ох...", "Даа..", "Наверно?", 4,
                    "27"));
            items.add(new Question("7 - 5 = ?", "asdasdsad", "2", "Два", "ВОСЕМЬ!", 1,
                    "28"));
            items.add(new Question("В чем смысл жизни?", "", "Веселиться", "Ни в чем",
                    "Эта ИГРА", 4, "29"));
            // These four entries share their text, answers and image but expect answers 1, 2, 3
            // and 4 in turn. The player must pick every option once, in order, to get through
            // them, and a wrong pick costs a try and repeats the same entry.
            items.add(new Question("Я сделан из...", "Мяса", "Самое страшное",
                    "Что может случиться", "Стану *!%№?:", 1, "30"));
            items.add(new Question("Я сделан из...", "Мяса", "Самое страшное",
                    "Что может случиться", "Стану *!%№?:", 2, "30"));
            items.add(new Question("Я сделан из...", "Мяса", "Самое страшное",
                    "Что может случиться", "Стану *!%№?:", 3, "30"));
            items.add(new Question("Я сделан из...", "Мяса", "Самое страшное",
                    "Что может случиться", "Стану *!%№?:", 4, "30"));
            items.add(new Question("Машенька в облаках...", "ЛСД", "С бриллиантами",
                    "Чтооо?", "Аааа?!", 1, "34"));
            items.add(new Question("Кто самый классный парень?", "Мну", "QUIZBOSS",
                    "Этот чувак", "Воля", 2, "35"));
            // The Bingo run works the same way: each step drops a letter from the text and the
            // expected answer moves from 1 to 4, all with image 36.
            items.add(new Question("Бинго!", "Бии!", "Глаз", "Ин...Ги?", "Ох...", 1,
                    "36"));
            items.add(new Question("инго!", "Бии!", "Глаз", "Ин...Ги?", "Ох...", 2, "36"));
            items.add(new Question("нго!", "Бии!", "Глаз", "Ин...Ги?", "Ох...", 3, "36"));
            items.add(new Question("о!", "Бии!", "Глаз", "Ин...Ги?", "Ох...", 4, "36"));
            items.add(new Question("Что желтое, красное и синее в перемешку?",
                    "Эта игра", "Твоя морда!", "Понятия не имею", "Приход от ЛСД...",
                    4, "40"));
            items.add(new Question("Сколько очков слишком много?", "Три сотни", "-60",
                    "71591", "Невозможно", 3, "41"));
            items.add(new Question("Запомни это: 71591", "Нет спасибо!", "Ни за что!",
                    "Обязательно?", "Хорошо", 4, "42"));
            items.add(new Question("Еще помнишь?", "Да, чувак", "Чего?", "Нет",
                    "Вроде да", 1));
            // These recall questions depend on the number shown in the earlier 71591 entry: its
            // third digit 5 is answer2, its last two digits 91 are answer2, and 71591 itself is
            // answer1, which gives the right answers 2, 2 and 1.
            items.add(new Question("Какая была третья цифра?", "9", "5", "1", "7", 2));
            items.add(new Question("А последние две?", "71", "91", "59", "87", 2));
            items.add(new Question("А все число?", "71591", "74591", "77591",
                    "72591", 1));
            items.add(new Question("Когда будет конец света?", "Когда я скажу", "2012",
                    "Завтра", "В конце игры...", 1, "47"));
            items.add(new Question("Игра почти закончена...", "Да ладно?", "Ох...",
                    ":'(", "Пора бы уже!", 1, "48"));
            items.add(new Question("Ты хочешь\n LSD QUIZ 2?", "Нет!!",
                    "Да пожалуйста!", "Ох...", "Кокосы!", 4));
        } else {
            items.add(new Question("What do you put in a toaster?", "Bread",
                    "Bagels", "Forks", "Toast", 2, "1"));
            // Image IDs are names, not positions: this second entry uses 21, and several IDs
            // repeat (12, 20, 21, 28, 36), so one drawable can serve more than one question.
            items.add(new Question("How many holes in a polo?", "One", "Two",
                    "Three", "Four", 4, "21"));
            items.add(new Question("What's cooler than being cool?", "Hot",
                    "Cool", "Ice Cold", "Boiling", 3, "2"));
            items.add(new Question(".Sdrawkcab noitseuq siht rewsna", "K.O",
                    "WHAT?", "I don't understand", "Tennis Elbow", 1, "12"));
            items.add(new Question("What's up?", "The Sky", "Nm, u?",
                    "A Direction", "Cheese", 3, "3"));
            items.add(new Question("Cheese.", "Mmmm...", "Okay...", "Cheddar?",
                    "Wait what?", 4, "4"));
            items.add(new Question("What was the answer to question 2?",
                    "That one ->", "<- That one", "That one ->",
                    "I don't remember", 3));
            items.add(new Question("Blue!", "What?", "Green.", "Alrighty then.",
                    "N/A", 0, "5"));
            items.add(new Question("I like food.", "Mee too.", "Yeah...", "3",
                    "Bananas!", 1, "20"));
            items.add(new Question("Who are you?", "I'm Me", "Nobody",
                    "I don't know!", "Who, Who, Who, Who", 4, "7"));
            items.add(new Question("A is for...?", "Art", "Apple", "Arff?",
                    "Aardvark", 4, "8"));
            items.add(new Question("What should this question be?", "Funny",
                    "Stupid", "Red", "Awesome", 3));
            items.add(new Question("I'm bored.", "Hi Bored", "That's nice",
                    "Sounds like fun", "Cool", 3, "10"));
            items.add(new Question("What's this? -->", "Scribble",
                    "A work of art", "My signature", "Green", 2, "11"));
            items.add(new Question("Having fun yet?", "No", "You bet!",
                    "Not really", "Yeah", 2, "12"));
            items.add(new Question("Left or right?", "Left", "Neither", "Right",
                    "I don't know", 2, "13"));
            items.add(new Question("How many is triology?", "7",
                    "Two and a half", "3", "Who cares", 3, "28"));
            items.add(new Question("Do you like slides?", "No", "What's a slide?",
                    "Weeeeeee!", "Heck yes!", 3, "15"));
            items.add(new Question("Click the answer", "The answer",
                    "Do I have to?", "NO!", "Fine", 3));
            items.add(new Question("What sport doesn't include a ball?",
                    "Soccer", "Baseball", "Football", "Racquetball", 1, "17"));
            items.add(new Question("What is this?", "A word", "A question",
                    "A question mark", "Nothing", 1));
            items.add(new Question("It's 1:58 PM, do you know where your kids are?",
                    "Kids?!!?", "Heck No!", "Yeah", "Nope!", 1, "19"));
            items.add(new Question("Are you hungry?", "A little...",
                    "Food is good", "Very", "Kinda?", 2, "20"));
            items.add(new Question("1 + 1 = ?", "2", "Who knows.", "7", "1",
                    2, "21"));
            items.add(new Question("Do you like to race?", "Yeah", "Vrrrooom!",
                    "Wee!", "Not really, no", 2, "22"));
            items.add(new Question("Mary had a little...", "Lamb", "Sheep", "Cow",
                    "Elephant", 3, "23"));
            items.add(new Question("What do you think the answer is?",
                    "This One", "This One", "This One", "<< That One", 3));
            items.add(new Question("Boo!", "AHHH!", "Boo Who?", ">:(", "um...hi?", 4,
                    "25"));
            items.add(new Question("Did you get scared?", "No", "Yeah", "Kinda", ">:(",
                    4, "26"));
            items.add(new Question("Am I wearing socks?", "???", "Uhh...", "Yeah...",
                    "Maybe?", 4, "27"));
            items.add(new Question("7 - 5 = ?", "fadsafda", "2", "Two", "SEVEN!!!",
                    1, "28"));
            items.add(new Question("What is the meaning of life?", " ",
                    "To have fun", "Nothing", "This game", 4));
            // As in the Russian sequence, these four identical prompts expect answers 1 to 4 in
            // turn, here without an image ID.
            items.add(new Question("Twinkle twinkle...", "Little", "Star",
                    "Who I wonder", "What you are", 1));
            items.add(new Question("Twinkle twinkle...", "Little", "Star",
                    "Who I wonder", "What you are", 2));
            items.add(new Question("Twinkle twinkle...", "Little", "Star",
                    "Who I wonder", "What you are", 3));
            items.add(new Question("Twinkle twinkle...", "Little", "Star",
                    "Who I wonder", "What you are", 4));
            items.add(new Question("Who's the coolest guy ever?", "Me",
                    "QUIZBOSS", "That guy", "Your face", 2));
            items.add(new Question("Bingo!", "Bee!", "Eye", "Enn...Grr?", "Ohhh...",
                    1, "36"));
            items.add(new Question("ingo!", "Bee!", "Eye", "Enn...Grr?", "Ohhh...",
                    2, "36"));
            items.add(new Question("ngo!", "Bee!", "Eye", "Enn...Grr?", "Ohhh...",
                    3, "36"));
            items.add(new Question("o!", "Bee!", "Eye", "Enn...Grr?", "Ohhh...",
                    4, "36"));
            items.add(new Question("What's yellow, red, and blue all over?",
                    "This game", "Your face!", "I have no clue", "I like riddles",
                    4, "40"));
            items.add(new Question("How many points is too many?", "Three Hundred",
                    "230", "71591", "Not possible", 3));
            items.add(new Question("Remember this: 71591", "Nah I'm good", "No way!",
                    "Must I?", "Okay", 4, "42"));
            items.add(new Question("Do you still remember?", "Yeah, man", "Huh?",
                    "Nope", "Kinda", 1));
            // Same recall check as in the Russian set: for 71591 the third digit 5 is answer2, the
            // last two digits 91 are answer2 and the whole number is answer1.
            items.add(new Question("What was the third number?", "9", "5", "1", "7",
                    2));
            items.add(new Question("And the last two?", "71", "91", "59", "87", 2));
            items.add(new Question("And the whole thing?", "71591", "74591",
                    "77591", "72591", 1));
            items.add(new Question("When will the world end?", "When I say so",
                    "2012", "Tomorrow", "The end of this game...", 1, "47"));
            items.add(new Question("This game is almost over...", "O rly?", "Awe...",
                    ":'(", "'Bout time!", 1, "48"));
            items.add(new Question("Do you want LSD Quiz 2? :D", "Nah...", "Yes please!",
                    "Uhhh...", "Coconuts!", 4));
        }
    }

    public int getImageForCurrentQuestion() {
        //
        // This code returns ID of the image.
        //
        Question currentQuestion = getCurrentQuestion();

        // Builds the resource name from the question's image ID. For example, ID 36 gives
        // image_36, and a question made without an ID gives image_default.
        String imageName = "image_" + currentQuestion.imageId;
        // getIdentifier looks the name up among the drawables of this app's package and returns 0
        // when no such resource exists, so a missing image yields 0 rather than an exception.
        // Because getCurrentQuestion runs first, this method throws once all questions are done.
        return App.getContext().getResources().getIdentifier(imageName,
                "drawable", App.getContext().getPackageName());
    }

    public Question getCurrentQuestion() {
        // ArrayList.get throws IndexOutOfBoundsException when questionId equals items.size(),
        // which is the state after the last correct answer.
        return items.get(questionId);
    }

    public Boolean checkIsFinalQuestion() {
        // True only after the last question has been answered correctly, when questionId has moved
        // one past the final index. For example, with 50 questions it is true at questionId 50,
        // while questionId 49 still names the last question.
        return questionId == items.size();
    }

    public Boolean useAnswer(int answer) {
        Question currentQuestion = getCurrentQuestion();

        // The answer number is compared with rightAnswer as is, so the caller's numbering must
        // match the data. Here a rightAnswer of 2 marks answer2, as the recall questions show.
        if (currentQuestion.rightAnswer == answer) {
            // A correct answer advances to the next question and leaves tries unchanged.
            questionId++;
            return true;
        } else {
            // A wrong answer keeps the same question and costs one try.
            tries--;
            return false;
        }
    }

    /**
     * Plain data holder for one question: the prompt, four answer texts, the number of the right
     * answer and an optional image ID used to build a drawable name.
     */
    public static class Question {
        // Just one question...
        Question (String text, String answer1, String answer2, String answer3, String answer4, int rightAnswer) {
            this.text = text;
            this.answer1 = answer1;
            this.answer2 = answer2;
            this.answer3 = answer3;
            this.answer4 = answer4;
            this.rightAnswer = rightAnswer;
        }

        // ... and with image ID
        Question (String text, String answer1, String answer2, String answer3, String answer4, int rightAnswer,
                  String imageId) {
            // Sets the same fields as the six-argument constructor and also replaces the default
            // image ID.
            this.text = text;
            this.answer1 = answer1;
            this.answer2 = answer2;
            this.answer3 = answer3;
            this.answer4 = answer4;
            this.rightAnswer = rightAnswer;
            this.imageId = imageId;
        }

        // ... variables
        String text;
        String answer1;
        String answer2;
        String answer3;
        String answer4;
        /**
         * Stays "default" unless the seven-argument constructor supplies an ID, so such questions
         * resolve to image_default.
         */
        String imageId = "default";

        /**
         * Compared directly with the argument of useAnswer; the entries here use values from 0 to
         * 4.
         */
        int rightAnswer;
    }
}
